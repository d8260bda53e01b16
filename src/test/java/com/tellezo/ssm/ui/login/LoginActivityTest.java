/*
 * Tests LoginActivity's password login, SMS-code login, wrong-password path and forgot-password
 * link against the server. register creates each account through the same two requests the app
 * makes: first an SMS code request, then the register call with the code the server recorded and
 * the AES-encrypted password. A successful login must store the user, mark it logged in and route
 * to the business-licence screen.
 */
package com.tellezo.ssm.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mwy.baselibrary.utils.AESEncrypt;
import com.tellezo.ssm.AppTest;
import com.tellezo.ssm.R;
import com.tellezo.ssm.UserProxy;
import com.tellezo.ssm.bean.User;
import com.tellezo.ssm.ui.main_logic.BusinessLicenseInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTest {

    /** Registers the phone on the stand-in with the password as the app sends it (AES). */
    private static void register(String phone, String password) throws Exception {
        // The code request must come first, because register sends the code the server issued for
        // this phone.
        post("smsAuthCodeSend", "{\"phone\":\"" + phone + "\"}", null);
        post("register", "{\"verifyCode\":\"" + server.lastSmsCode(phone) + "\",\"password\":\""
                + AESEncrypt.encrypt(password, "AES_KEY_PLACEHOLDER") + "\",\"userType\":\"2\",\"username\":\""
                + phone + "\",\"type\":\"phone\"}", null);
    }

    private static void type(LoginActivity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private static void assertSignedInAndRouted(String phone) {
        // Both login paths route to the business-licence screen.
        assertEquals(BusinessLicenseInfoActivity.class.getName(), nextActivity().getComponent().getClassName());
        User user = UserProxy.getInstance().getUser(RuntimeEnvironment.getApplication());
        assertTrue(UserProxy.getInstance().isLogin());
        assertEquals(phone, user.getPhone());
        // The stored user id must match the one the server assigned at registration.
        assertEquals(server.user(phone).get("userId").getAsString(), user.getUserId());
    }

    @Test
    public void passwordLoginStoresUserAndGoesOnByShopCheck() throws Exception {
        register("13900000001", "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.mEtInputPhone, "13900000001");
        type(login, R.id.mEtInputPwd, "secret1");
        login.findViewById(R.id.mLoginTv).performClick();
        assertSignedInAndRouted("13900000001");
    }

    @Test
    public void wrongPasswordShowsFailureAndStaysSignedOut() throws Exception {
        register("13900000002", "secret2");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.mEtInputPhone, "13900000002");
        type(login, R.id.mEtInputPwd, "wrong");
        login.findViewById(R.id.mLoginTv).performClick();
        // The toast comes from the server's reply, so the test waits for it rather than checking
        // at once.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserProxy.getInstance().isLogin());
        // A failed login starts no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void smsCodeLoginUsesTheCodeSentToThePhone() throws Exception {
        register("13900000003", "secret3");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The switch swaps the password field for the code row, and its label then offers password
        // login.
        login.findViewById(R.id.mSwitchLoginTypeTv).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.mCodeLl).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.mEtInputPwd).getVisibility());
        assertEquals("密码登录", ((TextView) login.findViewById(R.id.mSwitchLoginTypeTv)).getText().toString());
        type(login, R.id.mEtInputPhone, "13900000003");
        login.findViewById(R.id.mGetVerifyCode).performClick();
        // Waiting for both the recorded code and the success toast ensures the request has
        // finished before the code is typed.
        waitFor(() -> server.lastSmsCode("13900000003") != null
                && "发送成功,请注意查收短信".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.mEtInputVerifyCode, server.lastSmsCode("13900000003"));
        login.findViewById(R.id.mLoginTv).performClick();
        assertSignedInAndRouted("13900000003");
    }

    @Test
    public void forgotPasswordOpensResetMode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.mForgetPwdTv).performClick();
        Intent forget = nextActivity();
        assertEquals(RegisterForgetActivity.class.getName(), forget.getComponent().getClassName());
        // extra_type 1 opens the shared register and reset screen in reset mode.
        assertEquals(1, forget.getIntExtra("extra_type", 0));
    }
}
