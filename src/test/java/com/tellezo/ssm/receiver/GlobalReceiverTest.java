package com.tellezo.ssm.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tellezo.ssm.AppTest;
import com.tellezo.ssm.UserProxy;
import com.tellezo.ssm.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GlobalReceiverTest extends AppTest {

    @Test
    public void loginOutBroadcastClearsUserAndOpensLogin() throws Exception {
        signIn("13500000001");
        assertTrue(UserProxy.getInstance().isLogin());
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(GlobalReceiver.ACTION_APP_LOGIN_OUT).putExtra("msg", "登录已失效，请重新登录"));
        Intent login = nextActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse(UserProxy.getInstance().isLogin());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
