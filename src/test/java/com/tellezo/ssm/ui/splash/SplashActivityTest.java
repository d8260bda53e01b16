/*
 * Checks SplashActivity's routing: with storage granted and nobody signed in it starts
 * PreLoginActivity; after signIn, for a user with no shop, it starts BusinessLicenseInfoActivity.
 */
package com.tellezo.ssm.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.tellezo.ssm.AppTest;
import com.tellezo.ssm.ui.login.PreLoginActivity;
import com.tellezo.ssm.ui.main_logic.BusinessLicenseInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTest {

    @Before
    public void grantStorage() {
        // Only the storage permissions are granted here; no camera permission is needed for this
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void withoutUserGoesToPreLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(PreLoginActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void withUserAndNoShopGoesToBusinessLicence() throws Exception {
        signIn("13800000001");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(BusinessLicenseInfoActivity.class.getName(), nextActivity().getComponent().getClassName());
    }
}
