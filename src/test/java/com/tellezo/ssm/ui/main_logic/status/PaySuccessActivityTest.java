/*
 * Checks that PaySuccessActivity shows the amount passed in its "amount" extra, and that its
 * confirm button starts MainActivity as a new task, clears the old one and finishes itself.
 */
package com.tellezo.ssm.ui.main_logic.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.tellezo.ssm.AppTest;
import com.tellezo.ssm.R;
import com.tellezo.ssm.ui.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaySuccessActivityTest extends AppTest {

    @Test
    public void showsTheAmountAndSureStartsMainAfresh() {
        Activity activity = Robolectric.buildActivity(PaySuccessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaySuccessActivity.class).putExtra("amount", "5.0")).setup().get();
        assertEquals("5.0", ((TextView) activity.findViewById(R.id.paySuccessAmountTv)).getText().toString());

        activity.findViewById(R.id.paySuccessSureTv).performClick();
        Intent main = nextActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Masking the intent's flags with both bits checks that both are set, whatever other flags
        // the intent carries.
        int fresh = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;
        assertEquals(fresh, main.getFlags() & fresh);
        assertTrue(activity.isFinishing());
    }
}
