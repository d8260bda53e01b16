/*
 * A text view that acts as a countdown button. start() swaps the label for a seconds-left count
 * while the view is disabled. The count stops when the timer ends, when reset() is called or when
 * the view leaves its window. At most one timer exists, because start() cancels any earlier one
 * first.
 */
package com.tellezo.ssm.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The "get SMS code" text: start() disables it and counts down 60 seconds, reset() makes it
 * clickable again at once.
 */
public class ValidateCodeView extends AppCompatTextView {
    private static final String TEXT = "获取验证码";
    private CountDownTimer timer;

    public ValidateCodeView(Context context) {
        super(context);
    }

    public ValidateCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ValidateCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onCreate() {
        setText(TEXT);
        setEnabled(true);
    }

    public void start() {
        cancel();
        setEnabled(false);
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up so a partial second still counts: 59,400 ms left gives (59400 + 999) /
                // 1000 = 60.
                setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
        timer.start();
    }

    public void reset() {
        cancel();
        setText(TEXT);
        setEnabled(true);
    }

    private void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so its callbacks stop setting text on a view that is no longer attached.
        cancel();
        super.onDetachedFromWindow();
    }
}
