/*
 * Robolectric tests for the second onboarding step, the legal-person and operator form in
 * ContactInfoActivity. A helper signs in, commits a minimal step one (and optionally a saved step
 * two) on the server, opens the screen for that shop and waits for its OCR token and the loaded
 * shop data. One test reads both sides of an ID card through the camera and OCR, adds the sealed
 * copy and checks the step-two record and the hand-off to AccountInfoActivity. The other starts
 * from a saved step two with the operator switch off and checks that operator details are then
 * required and stored.
 */
package com.tellezo.ssm.ui.main_logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Switch;

import com.google.gson.JsonObject;
import com.tellezo.ssm.AppTest;
import com.tellezo.ssm.MyApplication;
import com.tellezo.ssm.R;
import com.tellezo.ssm.UserProxy;
import com.tellezo.ssm.bean.User;
import com.tellezo.ssm.view.InputItemView;
import com.tellezo.ssm.view.SelectItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;

@RunWith(RobolectricTestRunner.class)
public class ContactInfoActivityTest extends AppTest {

    @Before
    public void grant() {
        grantCameraAndStorage();
    }

    /** A signed-in user whose shop has step one stored (and step two when given), then step two's screen. */
    private static ContactInfoActivity open(String phone, String stepTwo) throws Exception {
        // Step one holds only a merchant name; that is enough to get a shopId for step two.
        User user = signIn(phone);
        String shopId = post("firstCommit", "{\"merchantName\":\"南山汽车服务部\"}", user.getAccessToken())
                .getAsJsonObject("respBody").get("shopId").getAsString();
        // stepTwo is the rest of the JSON object, closing brace included, spliced after the shopId
        // field.
        if (stepTwo != null) post("secondCommit", "{\"shopId\":\"" + shopId + "\"," + stepTwo, user.getAccessToken());
        user.setShopId(shopId);
        UserProxy.getInstance().setUser(MyApplication.getInstance(), user);
        // The shopId is stored both in the saved user and in the intent extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactInfoActivity.class).putExtra("shopId", shopId);
        ContactInfoActivity a = Robolectric.buildActivity(ContactInfoActivity.class, intent).setup().get();
        // Waits for both the OCR token and the shop detail loaded from the server, so a saved step
        // two has already filled the form before the test reads it.
        waitFor(() -> a.getHasGotOCRToken() && a.getShopBackDetail() != null);
        return a;
    }

    private static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        return nextActivity();
    }

    private static String text(Activity a, int id) {
        return ((InputItemView) a.findViewById(id)).getContent();
    }

    private static void type(Activity a, int id, String text) {
        ((InputItemView) a.findViewById(id)).setContent(text);
    }

    private static long millis(String ymd) throws Exception {
        // Parsed in the JVM's default time zone, matching how the server's dates are compared
        // elsewhere in these tests.
        return new SimpleDateFormat("yyyy-MM-dd").parse(ymd).getTime();
    }

    @Test
    public void idCardReadByOcrIsStoredAsStepTwoAndOpensAccountInfo() throws Exception {
        ContactInfoActivity a = open("13800002001", null);
        // a front whose ethnic field is not recognised is refused
        answerCamera(a, click(a, R.id.mIdCardFrontAiv),
                png("name", "张三", "idNumber", "110101199001011234", "address", "北京市东城区1号"));
        // OCR output without the ethnic field is refused and fills no field, so the name stays
        // empty.
        waitFor(() -> "请选择身份证正面".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(a, R.id.mLegalNameIiv));
        Thread.sleep(1000); // the photo takes one tap a second
        answerCamera(a, click(a, R.id.mIdCardFrontAiv),
                png("name", "张三", "idNumber", "110101199001011234", "address", "北京市东城区1号", "ethnic", "汉"));
        waitFor(() -> a.getSecondCommitBean().getLegalIdCardImageBefore() != null);
        assertEquals("张三", text(a, R.id.mLegalNameIiv));
        assertEquals("110101199001011234", text(a, R.id.mLegalIdCardNoIiv));
        // The back side's compact sign date is rewritten with dashes, and the long-term expiry is
        // shown as given.
        answerCamera(a, click(a, R.id.mIdCardBackAiv), png("signDate", "20150301", "expiryDate", "长期"));
        waitFor(() -> a.getSecondCommitBean().getLegalIdCardImageAfter() != null);
        assertEquals("2015-03-01-长期", ((SelectItemView) a.findViewById(R.id.mIdCardValiditySiv)).getContent());
        // The sealed copy comes from the picture picker rather than the camera and is answered
        // with a file URI.
        Intent picker = click(a, R.id.mIdCardPhotocopyAiv);
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png("k", "seal"))));
        waitFor(() -> a.getSecondCommitBean().getLegalIdCardImageSeal() != null);
        type(a, R.id.mLegalPhoneIiv, "13912345678");

        Intent next = click(a, R.id.mNextTv);
        assertEquals(AccountInfoActivity.class.getName(), next.getComponent().getClassName());
        String shopId = next.getStringExtra("shopId");
        JsonObject step2 = server.shop(shopId).getAsJsonObject("step2");
        assertEquals("张三", step2.get("legalName").getAsString());
        assertEquals("110101199001011234", step2.get("legalIdCard").getAsString());
        assertEquals("2015-03-01", step2.get("legalIdCardValidBegin").getAsString());
        // A long-term expiry is stored as a fixed far-future date.
        assertEquals("2999-01-01", step2.get("legalIdCardValidEnd").getAsString());
        assertEquals("13912345678", step2.get("legalPhone").getAsString());
        for (String image : new String[]{"legalIdCardImageBefore", "legalIdCardImageAfter", "legalIdCardImageSeal"})
            assertTrue(image, step2.get(image).getAsString().startsWith(server.url() + "files/"));
        // the switch is on: the legal person is the operator
        assertEquals("1", step2.get("legalSameOperator").getAsString());
        assertEquals("张三", step2.get("actualOperatorName").getAsString());
        // With the switch on, the operator's name and sealed ID image are copied from the legal
        // person's.
        assertEquals(step2.get("legalIdCardImageSeal"), step2.get("actualOperatorIdCardSealImage"));
    }

    @Test
    public void withTheSwitchOffTheOperatorIsRequired() throws Exception {
        String img = server.url() + "files/x.png";
        ContactInfoActivity a = open("13800002002", "\"legalName\":\"张三\",\"legalIdCard\":\"110101199001011234\","
                + "\"legalPhone\":\"13912345678\",\"legalIdCardValidBegin\":\"" + millis("2015-03-01") + "\","
                + "\"legalIdCardValidEnd\":\"" + millis("2999-01-01") + "\",\"legalIdCardImageBefore\":\"" + img
                + "\",\"legalIdCardImageAfter\":\"" + img + "\",\"legalIdCardImageSeal\":\"" + img
                + "\",\"legalSameOperator\":\"0\"}");
        // the saved step refills the form, switch off
        assertEquals("张三", text(a, R.id.mLegalNameIiv));
        // A saved far-future end is shown as permanent, with spaces around the dash.
        assertEquals("2015-03-01 - 永久有效", ((SelectItemView) a.findViewById(R.id.mIdCardValiditySiv)).getContent());
        assertFalse(((Switch) a.findViewById(R.id.mSwitch)).isChecked());
        // The saved "0" turns the switch off, and that makes the operator section visible.
        assertEquals(View.VISIBLE, a.findViewById(R.id.mActualOperatorCl).getVisibility());

        a.findViewById(R.id.mNextTv).performClick();
        // With the switch off, the operator's sealed ID copy is required, and its absence blocks
        // the submit.
        assertEquals("请上传实际经营人身份证正反面复印件+公章", ShadowToast.getTextOfLatestToast());
        Intent picker = click(a, R.id.mActualOperatorIdCardIv);
        File operatorCard = png("k", "operator");
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(operatorCard)));
        waitFor(() -> a.getSecondCommitBean().getActualOperatorIdCardSealImage() != null);
        type(a, R.id.actualOperatorNameIiv, "李四");
        type(a, R.id.actualOperatorIdCardIiv, "110101198001011234");
        type(a, R.id.actualOperatorPhoneIiv, "13712345678");

        Thread.sleep(1000); // the button drops a second tap within a second
        Intent next = click(a, R.id.mNextTv);
        JsonObject step2 = server.shop(next.getStringExtra("shopId")).getAsJsonObject("step2");
        // The operator details typed here are stored next to the legal person's, which stay as
        // they were saved, with dates sent back as yyyy-MM-dd.
        assertEquals("0", step2.get("legalSameOperator").getAsString());
        assertEquals("李四", step2.get("actualOperatorName").getAsString());
        assertEquals("13712345678", step2.get("actualOperatorPhone").getAsString());
        assertEquals("张三", step2.get("legalName").getAsString());
        assertEquals("2015-03-01", step2.get("legalIdCardValidBegin").getAsString());
        assertEquals("2999-01-01", step2.get("legalIdCardValidEnd").getAsString());
    }
}
