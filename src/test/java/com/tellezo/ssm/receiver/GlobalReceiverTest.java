/*
 * Checks the sign-out path for a rejected token. A registered user's stored token is replaced and
 * splash is opened. The app must then end up on login in a new task, signed out and showing the
 * expired-login toast.
 */
package com.tellezo.ssm.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.tellezo.ssm.AppTest;
import com.tellezo.ssm.MyApplication;
import com.tellezo.ssm.UserProxy;
import com.tellezo.ssm.bean.User;
import com.tellezo.ssm.ui.splash.SplashActivity;
import com.tellezo.ssm.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GlobalReceiverTest extends AppTest {

    @Test
    public void expiredTokenSignsOutAndOpensLogin() throws Exception {
        User user = signIn("13500000001");
        // Only the stored token changes; the rest of the signed-in user stays as registration left
        // it.
        user.setAccessToken("expired");
        UserProxy.getInstance().setUser(MyApplication.getInstance(), user);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent login = nextActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an activity.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse(UserProxy.getInstance().isLogin());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
