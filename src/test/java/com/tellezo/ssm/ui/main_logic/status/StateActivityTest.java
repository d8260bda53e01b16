/*
 * Robolectric tests for StateActivity, which picks a fragment from the ShopCheckBean in its
 * "shopCheckBean" extra. Before each test, a new user signs in and opens a shop. reviewed()
 * records a reviewer's decision on the server and then fetches the shop check the app would
 * receive, so most beans come from the server rather than being built by hand. The tests cover
 * which screen each review status and fee selects, paying through Pingpp's answer set for tests,
 * opening the contract page, and the step a refused shop goes back to.
 */
package com.tellezo.ssm.ui.main_logic.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.pingplusplus.android.Pingpp;
import com.tellezo.ssm.AppTest;
import com.tellezo.ssm.MyApplication;
import com.tellezo.ssm.R;
import com.tellezo.ssm.bean.ShopCheckBean;
import com.tellezo.ssm.bean.User;
import com.tellezo.ssm.ui.common_web.CommonWebActivity;
import com.tellezo.ssm.ui.home.MainActivity;
import com.tellezo.ssm.ui.main_logic.AccountInfoActivity;
import com.tellezo.ssm.ui.main_logic.BusinessLicenseInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StateActivityTest extends AppTest {
    /**
     * A static counter, as JUnit creates a new instance for each test; it gives each test's user
     * its own phone number starting "1390000".
     */
    private static int phones;
    private User user;

    /** A signed-in user whose shop is on the stand-in, as the onboarding steps leave it. */
    @Before
    public void shop() throws Exception {
        user = signIn("1390000" + String.format("%04d", ++phones));
        openShop(user);
    }

    @After
    public void unpaid() {
        // Setting the answer back to "fail" after each test keeps a "success" set in one test from
        // carrying over into the next.
        Pingpp.setAnswerForTests("fail");
    }

    /** The reviewer's decision on the stand-in, then the shop check the app asks for. */
    private ShopCheckBean reviewed(String review) throws Exception {
        // The decision JSON is the shop id plus the caller's fields, e.g.
        // "{shopId:'…',result:'pass',fee:500}"; the shopCheck reply's respBody is then read with
        // the app's own Gson.
        server.review(new JsonParser().parse("{shopId:'" + user.getShopId() + "'," + review + "}").getAsJsonObject());
        return MyApplication.getInstance().gson.fromJson(
                post("shopCheck", "{}", user.getAccessToken()).get("respBody"), ShopCheckBean.class);
    }

    private static AppCompatActivity open(ShopCheckBean bean) {
        return Robolectric.buildActivity(StateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StateActivity.class).putExtra("shopCheckBean", bean)).setup().get();
    }

    /** Taps pay, then pays in the bottom dialog with its default channel. */
    private static void pay(AppCompatActivity activity) {
        activity.findViewById(R.id.mPayTv).performClick();
        // Idling the main looper lets the pay dialog fragment be committed before it is looked up
        // by its tag.
        shadowOf(activity.getMainLooper()).idle();
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("payBottomDialog"))
                .getDialog().findViewById(R.id.ro_repay_tv_shadow).performClick();
    }

    private static String text(AppCompatActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void reviewStatusPicksTheScreen() throws Exception {
        ShopCheckBean bean = new ShopCheckBean();
        // Columns: review status, fee, expected fragment, view to read, expected text. Status 1
        // shows the commit-success screen when the fee is 0 but the pay screen when a fee is due;
        // the fee is in hundredths, so 12345 shows as "123.45".
        Object[][] table = {
                {0, 0, StateCommitSuccessFragment.class, R.id.completeTv, "完成"},
                {1, 0, StateCommitSuccessFragment.class, R.id.completeTv, "完成"},
                {1, 12345, StatePayFragment.class, R.id.state_info, "123.45"},
                {3, 0, StateCommitSuccessFragment.class, R.id.completeTv, "签署合同"},
                {2, 0, StateFailedFragment.class, R.id.reApplyTv, "重新申请"},
                {8, 0, StateFailedFragment.class, R.id.failedMsgTv, "您的店铺未通过审核"},
        };
        for (Object[] row : table) {
            // One bean is reused, so both fields are set on every row before the activity is
            // opened.
            bean.setReviewStatus((Integer) row[0]);
            bean.setFee((Integer) row[1]);
            AppCompatActivity activity = open(bean);
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.stateFl);
            String what = "status " + row[0] + " fee " + row[1];
            assertEquals(what, row[2], shown.getClass());
            assertEquals(what, row[4], text(activity, (Integer) row[3]));
        }
    }

    @Test
    public void payIsRefusedUntilThePaymentSucceeds() throws Exception {
        ShopCheckBean bean = reviewed("result:'pass',fee:500");
        AppCompatActivity activity = open(bean);
        pay(activity);
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed payment starts no activity.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        Pingpp.setAnswerForTests("success");
        // A new activity is opened for the second attempt after the answer is switched to
        // "success".
        activity = open(bean);
        pay(activity);
        Intent paid = nextActivity();
        assertEquals(PaySuccessActivity.class.getName(), paid.getComponent().getClassName());
        // A fee of 500 is passed on as the amount "5.0", i.e. 500 divided by 100.
        assertEquals("5.0", paid.getStringExtra("amount"));
    }

    @Test
    public void signingOpensTheContractPage() throws Exception {
        AppCompatActivity activity = open(reviewed("result:'sign'"));
        activity.findViewById(R.id.completeTv).performClick();
        Intent web = nextActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        // The contract page is the server's URL plus "contract/" and the shop id.
        assertEquals(server.url() + "contract/" + user.getShopId(), web.getStringExtra(CommonWebActivity.EXTRA_WEB_LINK));
    }

    @Test
    public void refusedShopReappliesAtTheStepToRedo() throws Exception {
        AppCompatActivity activity = open(reviewed("result:'refuse',msg:'执照模糊',step:0"));
        assertTrue(text(activity, R.id.failedMsgTv).contains("执照模糊"));
        activity.findViewById(R.id.reApplyTv).performClick();
        // Refusal at step 0 sends the user back to the business licence form.
        assertEquals(BusinessLicenseInfoActivity.class.getName(), nextActivity().getComponent().getClassName());

        activity = open(reviewed("result:'refuse',msg:'账户有误',step:2"));
        assertEquals("修改结算账户", text(activity, R.id.reApplyTv));
        activity.findViewById(R.id.reApplyTv).performClick();
        Intent account = nextActivity();
        assertEquals(AccountInfoActivity.class.getName(), account.getComponent().getClassName());
        // Refusal at step 2 relabels the button and opens the account form with financial_review
        // set.
        assertTrue(account.getBooleanExtra("financial_review", false));

        ShopCheckBean closed = new ShopCheckBean();
        closed.setReviewStatus(8);
        // Status 8 is built locally instead of through reviewed(), and reapplying from it goes to
        // MainActivity.
        open(closed).findViewById(R.id.reApplyTv).performClick();
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
    }
}
