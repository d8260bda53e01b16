/*
 * Tests the registration and password-reset screen, whose mode comes from the extra_type extra.
 * open omits the extra for a negative type. fill runs the SMS code step against the server and
 * waits for the issued code and the success toast before entering the code and the password.
 * Registration must create the user with the AES-encrypted password and sign it in, while reset
 * mode must update the stored password and return to login.
 */
package com.tellezo.ssm.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mwy.baselibrary.utils.AESEncrypt;
import com.tellezo.ssm.AppTest;
import com.tellezo.ssm.R;
import com.tellezo.ssm.UserProxy;
import com.tellezo.ssm.ui.main_logic.BusinessLicenseInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterForgetActivityTest extends AppTest {

    private static RegisterForgetActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterForgetActivity.class);
        // Negative types leave the extra out, testing the screen's default mode.
        if (type >= 0) intent.putExtra("extra_type", type);
        return Robolectric.buildActivity(RegisterForgetActivity.class, intent).setup().get();
    }

    private static String title(RegisterForgetActivity a) {
        return ((TextView) a.findViewById(R.id.tv_tool_bar_title)).getText().toString();
    }

    /** Types the phone, asks for the code, waits for the stand-in to issue it, then fills code and password. */
    private static void fill(RegisterForgetActivity a, String phone, String password) {
        ((EditText) a.findViewById(R.id.mEtInputPhone)).setText(phone);
        a.findViewById(R.id.mGetVerifyCode).performClick();
        // Both the recorded code and the toast are awaited, so the code typed next is the one just
        // issued.
        waitFor(() -> server.lastSmsCode(phone) != null && "发送成功,请注意查收短信".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) a.findViewById(R.id.mEtInputVerifyCode)).setText(server.lastSmsCode(phone));
        ((EditText) a.findViewById(R.id.mEtInputNewPwd)).setText(password);
    }

    @Test
    public void registerWithSmsCodeLogsInAndGoesToBusinessLicence() {
        RegisterForgetActivity reg = open(-1);
        // Without extra_type the title reads merchant registration and the agreement row is shown.
        assertEquals("商家入驻", title(reg));
        assertEquals(View.VISIBLE, reg.findViewById(R.id.protocolCl).getVisibility());
        fill(reg, "13700000001", "newpass");
        // Tapping the agreement row marks it agreed. Without that, the sure button is refused, as
        // the next test shows.
        reg.findViewById(R.id.protocolCl).performClick();
        reg.findViewById(R.id.mSureTv).performClick();
        assertEquals(BusinessLicenseInfoActivity.class.getName(), nextActivity().getComponent().getClassName());
        // The server keeps the password exactly as the app encrypted it.
        assertEquals(AESEncrypt.encrypt("newpass", "AES_KEY_PLACEHOLDER"), server.user("13700000001").get("password").getAsString());
        assertTrue(UserProxy.getInstance().isLogin());
        assertEquals("13700000001", UserProxy.getInstance().getUser(null).getPhone());
    }

    @Test
    public void registerIsRefusedWithoutAgreementOrWithAWrongCode() {
        // Type 0 behaves as registration, the same as no extra.
        RegisterForgetActivity reg = open(0);
        fill(reg, "13700000002", "newpass");
        reg.findViewById(R.id.mSureTv).performClick();
        // Without agreement the screen stops at a toast asking the user to agree first.
        assertEquals("请先同意协议", ShadowToast.getTextOfLatestToast());

        reg = open(0);
        fill(reg, "13700000003", "newpass");
        ((EditText) reg.findViewById(R.id.mEtInputVerifyCode)).setText(server.lastSmsCode("13700000003") + "9");
        reg.findViewById(R.id.protocolCl).performClick();
        reg.findViewById(R.id.mSureTv).performClick();
        // Appending 9 to the issued code makes it wrong while the rest of the form stays valid.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Neither attempt may create an account on the server.
        assertNull(server.user("13700000002"));
        assertNull(server.user("13700000003"));
        assertFalse(UserProxy.getInstance().isLogin());
    }

    @Test
    public void forgotPasswordResetsItAndOpensLogin() throws Exception {
        // The account must exist before its password can be reset.
        signIn("13700000004");
        RegisterForgetActivity forget = open(1);
        assertEquals("忘记密码", title(forget));
        // Reset mode hides the agreement row, so the sure button works without agreeing.
        assertEquals(View.GONE, forget.findViewById(R.id.protocolCl).getVisibility());
        fill(forget, "13700000004", "reset4");
        forget.findViewById(R.id.mSureTv).performClick();
        assertEquals(LoginActivity.class.getName(), nextActivity().getComponent().getClassName());
        // A successful reset opens login with a password-changed toast.
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        // The new password is stored encrypted the same way as at registration.
        assertEquals(AESEncrypt.encrypt("reset4", "AES_KEY_PLACEHOLDER"), server.user("13700000004").get("password").getAsString());
    }
}
