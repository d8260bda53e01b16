/*
 * Tests the start screen: its three-page image pager, the login and register buttons, and the
 * consent dialog shown before agreement. Each case builds a fresh PreLoginActivity, and consent
 * looks up the ProtocolDialog fragment by tag, returning null when none was shown.
 */
package com.tellezo.ssm.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;

import com.tellezo.ssm.AppTest;
import com.tellezo.ssm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreLoginActivityTest extends AppTest {

    @Test
    public void loginAndRegisterOpenTheirScreens() {
        PreLoginActivity pre = Robolectric.buildActivity(PreLoginActivity.class).setup().get();
        assertEquals(3, ((ViewPager) pre.findViewById(R.id.mImgVp)).getAdapter().getCount());
        pre.findViewById(R.id.mLoginTv).performClick();
        // The login button opens LoginActivity.
        assertEquals(LoginActivity.class.getName(), nextActivity().getComponent().getClassName());

        pre = Robolectric.buildActivity(PreLoginActivity.class).setup().get();
        pre.findViewById(R.id.mRegisterTv).performClick();
        Intent register = nextActivity();
        assertEquals(RegisterForgetActivity.class.getName(), register.getComponent().getClassName());
        // The register button sends no extra_type, so the register screen takes its default mode.
        assertFalse(register.hasExtra("extra_type"));
    }

    @Test
    public void consentIsAskedUntilAgreedAndDisagreeingCloses() {
        PreLoginActivity pre = Robolectric.buildActivity(PreLoginActivity.class).setup().get();
        // Disagreeing closes the start screen.
        consent(pre).getView().findViewById(R.id.disAgreeProtocol_tv).performClick();
        assertTrue(pre.isFinishing());

        pre = Robolectric.buildActivity(PreLoginActivity.class).setup().get();
        consent(pre).getView().findViewById(R.id.agreeProtocol_tv).performClick();
        // Lets the agreement be handled before checking that the screen stayed open.
        waitFor(() -> true);
        assertFalse(pre.isFinishing());
        // Once agreed, a newly started screen shows no consent dialog, so the agreement outlives
        // the activity.
        assertNull(consent(Robolectric.buildActivity(PreLoginActivity.class).setup().get()));
    }

    private static DialogFragment consent(PreLoginActivity pre) {
        return (DialogFragment) pre.getSupportFragmentManager().findFragmentByTag("ProtocolDialog");
    }
}
