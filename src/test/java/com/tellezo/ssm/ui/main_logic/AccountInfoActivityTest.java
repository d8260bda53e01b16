/*
 * Robolectric tests for the bank-account step of shop onboarding, driven through
 * AccountInfoActivity. Each test starts from a newly signed-in user whose shop already has steps
 * one and two committed on the `server` object, then works the screen through taps, picker results
 * and an SMS code read back from that server. Selection rows are answered by running the real
 * PickActivity and passing its result back, and the permit photo is answered with a prepared
 * image. The tests check both the intent of the next screen and what the server stored for step
 * three or for the review status.
 */
package com.tellezo.ssm.ui.main_logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tellezo.ssm.AppTest;
import com.tellezo.ssm.R;
import com.tellezo.ssm.bean.ShopCheckBean;
import com.tellezo.ssm.bean.User;
import com.tellezo.ssm.ui.home.MainActivity;
import com.tellezo.ssm.ui.pick.PickActivity;
import com.tellezo.ssm.view.InputItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class AccountInfoActivityTest extends AppTest {
    /**
     * Static rather than per instance because JUnit builds a fresh test object for each test
     * method; the running count gives each sign-in its own phone number.
     */
    private static int phones;
    private User user;

    /** A signed-in user whose shop has steps 1 and 2 on the stand-in. */
    @Before
    public void shopAtStepTwo() throws Exception {
        grantCameraAndStorage();
        // The counter is zero-padded to four digits, so the first test gets suffix 0001 and the
        // next 0002, keeping the number at eleven digits up to 9999.
        user = signIn("1370000" + String.format("%04d", ++phones));
        openShop(user);
        // Only the shopId is sent for step two, which moves the shop to step 2; the refusal test
        // relies on this when it checks that the step is still 2.
        post("secondCommit", "{\"shopId\":\"" + user.getShopId() + "\"}", user.getAccessToken());
    }

    /**
     * The "financial_review" extra switches the screen into resubmission mode: the review test
     * expects the step bar to be hidden and the button to read "提交". setup() runs the activity
     * through to resumed before it is returned.
     */
    private Activity open(boolean review) {
        return Robolectric.buildActivity(AccountInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AccountInfoActivity.class).putExtra("financial_review", review)).setup().get();
    }

    /** Taps the row, lets the real PickActivity answer the request and hands its result back. */
    private static void pick(Activity form, int row, int position) {
        // The tap should start PickActivity; nextActivity() hands back that started intent, and it
        // is reused below both to build the picker and to address the result.
        form.findViewById(row).performClick();
        Intent request = nextActivity();
        PickActivity pick = Robolectric.buildActivity(PickActivity.class, request).setup().get();
        RecyclerView list = pick.findViewById(R.id.pickRlv);
        // The picker's rows load asynchronously, so the test waits until the requested position
        // exists before clicking it.
        waitFor(() -> list.getAdapter().getItemCount() > position);
        clickRow(list, position);
        // Passes the picker's own result code and data back to the form as if the picker had
        // finished, which fires the form's result handling for this request.
        shadowOf(form).receiveResult(request, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
    }

    private static String shown(Activity a, int row) {
        // Select rows show their chosen value in an inner tv_content TextView, so the text comes
        // from that child and not from the row itself.
        return ((TextView) a.findViewById(row).findViewById(R.id.tv_content)).getText().toString();
    }

    private static void fill(Activity a, String phone) throws Exception {
        // Position 0 of the account-type list is the choice that the first test expects to show as
        // "对公账户" and to be stored as bankAccountType "0".
        pick(a, R.id.mReceivingBankTypeSiv, 0);
        pick(a, R.id.mBankTypeSiv, 1);
        ((InputItemView) a.findViewById(R.id.mReceivingAccountNameIiv)).setContent("示例商行");
        ((InputItemView) a.findViewById(R.id.mReceivingBankAccountIiv)).setContent("6222020000000001");
        ((InputItemView) a.findViewById(R.id.mOpeningBankFullNameIiv)).setContent("中国农业银行示例支行");
        ((InputItemView) a.findViewById(R.id.mEmailIiv)).setContent("shop@example.com");
        ((InputItemView) a.findViewById(R.id.mBankPhoneIiv)).setContent(phone);
        a.findViewById(R.id.mGetVerifyCodeTv).performClick();
        // The code must really be sent before the test ends, because callers read it back from the
        // server by phone number.
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        a.findViewById(R.id.mOpeningPermitAiv).performClick();
        // The permit row is answered with a prepared image; the image view turning visible is the
        // sign that the form accepted and shows it.
        shadowOf(a).receiveResult(nextActivity(), Activity.RESULT_OK, pickedImage());
        View permit = a.findViewById(R.id.mOpeningPermitAiv).findViewById(R.id.imgIv);
        waitFor(() -> permit.getVisibility() == View.VISIBLE);
    }

    @Test
    public void submitsAccountAndOpensExtraInfo() throws Exception {
        Activity a = open(false);
        EditText email = a.findViewById(R.id.mEmailIiv).findViewById(R.id.et_content);
        // The email field must use the email-address input type rather than plain text.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, email.getInputType());
        fill(a, "13911112222");
        assertEquals("对公账户", shown(a, R.id.mReceivingBankTypeSiv));
        assertEquals("中国农业银行", shown(a, R.id.mBankTypeSiv));
        ((EditText) a.findViewById(R.id.mCheckCodeEt)).setText(server.lastSmsCode("13911112222"));
        a.findViewById(R.id.mNextTv).performClick();

        Intent next = nextActivity();
        assertEquals(ExtraInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(user.getShopId(), next.getStringExtra("shopId"));
        JsonObject shop = server.shop(user.getShopId());
        JsonObject step3 = shop.getAsJsonObject("step3");
        // Position 0 of the account-type picker maps to "0", and the permit URL proves the image
        // was uploaded to the server's file area.
        assertEquals("0", step3.get("bankAccountType").getAsString());
        assertEquals("中国农业银行", step3.get("brabankName").getAsString());
        assertEquals("13911112222", step3.get("bankPhone").getAsString());
        assertTrue(step3.get("openLicenceImg").getAsString().startsWith(server.url() + "files/"));
        // A successful commit moves the shop from step 2 to step 3.
        assertEquals(3, shop.get("step").getAsInt());
    }

    @Test
    public void refusesMissingFieldsBadPhoneAndWrongSmsCode() throws Exception {
        Activity a = open(false);
        // With nothing filled in, the account type is the first check to fail, so its toast is the
        // one shown.
        a.findViewById(R.id.mNextTv).performClick();
        assertEquals("请选择收款账户类型", ShadowToast.getTextOfLatestToast());
        ((InputItemView) a.findViewById(R.id.mBankPhoneIiv)).setContent("1391111");
        a.findViewById(R.id.mGetVerifyCodeTv).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        Thread.sleep(1000); // the code button takes one tap a second
        fill(a, "13911114444");
        // After a code has been sent the button stays disabled.
        assertFalse(a.findViewById(R.id.mGetVerifyCodeTv).isEnabled());
        String code = server.lastSmsCode("13911114444");
        ((EditText) a.findViewById(R.id.mCheckCodeEt)).setText(code.charAt(0) == '9' ? "1" + code.substring(1) : "9" + code.substring(1));
        a.findViewById(R.id.mNextTv).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code must start no screen and leave the shop at step 2.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(2, server.shop(user.getShopId()).get("step").getAsInt());
    }

    @Test
    public void financialReviewResubmitsAccountAndRoutesToMain() throws Exception {
        String t = user.getAccessToken(), id = user.getShopId();
        // Builds a shop that has passed step three and step four through direct server calls, with
        // a private account type ('1'), then has the review refuse it back to step 2 so the screen
        // opens as a resubmission.
        post("getCheYunSms", "{phone:'13911115555'}", t);
        post("thirdCommit", "{shopId:'" + id + "',bankPhone:'13911115555',checkCode:'" + server.lastSmsCode("13911115555")
                + "',bankAccountType:'1',accountName:'张三',bankCode:'6222',brabankName:'招商银行',brabankNameFull:'招商银行示例支行',"
                + "enterpriseMail:'a@example.com',openLicenceImg:'" + server.url() + "files/permit.jpg'}", t);
        post("fourthCommit", "{shopId:'" + id + "'}", t);
        server.review(new JsonParser().parse("{shopId:'" + id + "',result:'refuse',msg:'账户有误',step:2}").getAsJsonObject());

        Activity a = open(true);
        assertEquals(View.GONE, a.findViewById(R.id.stepBar).getVisibility());
        assertEquals("提交", ((TextView) a.findViewById(R.id.mNextTv)).getText().toString());
        // The saved account is loaded from the server after start-up, so the test waits for the
        // bank row before checking the rest; type '1' shows as "对私账户".
        waitFor(() -> "招商银行".equals(shown(a, R.id.mBankTypeSiv)));
        assertEquals("对私账户", shown(a, R.id.mReceivingBankTypeSiv));
        // The bank phone comes from the saved account and is not typed again, so the new code is
        // read back for that same number.
        a.findViewById(R.id.mGetVerifyCodeTv).performClick();
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) a.findViewById(R.id.mCheckCodeEt)).setText(server.lastSmsCode("13911115555"));
        a.findViewById(R.id.mNextTv).performClick();

        Intent next = nextActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A resubmission goes to MainActivity rather than to the next step, and review status 0 is
        // set both in the passed bean and on the server, while the resubmitted account is kept.
        assertEquals(0, ((ShopCheckBean) next.getSerializableExtra("shopCheckBean")).getReviewStatus());
        assertEquals(0, server.shop(id).get("reviewStatus").getAsInt());
        assertEquals("招商银行", server.shop(id).getAsJsonObject("step3").get("brabankName").getAsString());
    }
}
