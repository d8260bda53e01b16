// Plain stand-in for the billing service Ping++: no payment is made; every payment answers unpaid unless a test sets another answer.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

public class Pingpp {
    public static boolean DEBUG = false;
    public static final int REQUEST_CODE_PAYMENT = 0xC001;
    private static String answer = "fail";

    /** For tests only: the "pay_result" the next payments answer ("success", "fail", "cancel", "invalid"). */
    public static void setAnswerForTests(String payResult) {
        answer = payResult;
    }

    /** Answers the charge to the fragment's onActivityResult on the main thread. */
    public static void createPayment(final Fragment fragment, String charge) {
        final Intent data = new Intent().putExtra("pay_result", answer);
        if (!"success".equals(answer)) {
            data.putExtra("error_msg", "unpaid").putExtra("extra_msg", "no payment service");
        }
        // Calls onActivityResult directly; no payment screen is started.
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(REQUEST_CODE_PAYMENT, Activity.RESULT_OK, data));
    }
}
