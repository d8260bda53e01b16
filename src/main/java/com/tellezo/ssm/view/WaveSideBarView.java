/*
 * Draws a column of index letters, giving each an equal slice of the height, and turns a vertical
 * touch position into a slice index. The selected index in choose colours the drawn letter. It
 * also suppresses repeat callbacks while the finger stays in one slice. Any action other than down
 * or move clears the selection, and so does setLetters, which replaces the list.
 */
package com.tellezo.ssm.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A vertical A–Z index bar: touching or sliding over a letter reports it to the listener and draws
 * it highlighted.
 */
public class WaveSideBarView extends View {
    private List<String> letters = new ArrayList<>(Arrays.asList(
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"));
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the highlighted letter, or -1 for none; it is compared on every move so the
     * listener only hears of changes.
     */
    private int choose = -1;
    private OnTouchLetterChangeListener listener;

    public interface OnTouchLetterChangeListener {
        void onLetterChange(String letter);
    }

    public WaveSideBarView(Context context) {
        this(context, null);
    }

    public WaveSideBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public List<String> getLetters() {
        return letters;
    }

    public void setLetters(List<String> letters) {
        this.letters = letters;
        choose = -1;
        invalidate();
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) return;
        float itemHeight = (float) getHeight() / letters.size();
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == choose ? Color.parseColor("#2e59e6") : Color.parseColor("#666666"));
            // Centres the text vertically in its slice. Ascent is negative, so subtracting half of
            // ascent + descent moves the baseline down. With a 20 px slice, ascent -11 and descent
            // 3, letter 0 sits at 10 + 4 = 14.
            float baseline = itemHeight * i + itemHeight / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(letters.get(i), getWidth() / 2f, baseline, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) return false;
        // Maps the touch height to a slice. With a height of 520 and 26 letters, y = 30 gives 30 /
        // 520 * 26 = 1.5, truncated to 1 ("B"). A touch at the bottom edge gives letters.size(),
        // which the range check drops.
        int index = (int) (event.getY() / getHeight() * letters.size());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != choose && index >= 0 && index < letters.size()) {
                    choose = index;
                    if (listener != null) {
                        listener.onLetterChange(letters.get(index));
                    }
                    invalidate();
                }
                return true;
            // Any other action, such as lifting the finger, clears the highlight but still
            // consumes the event.
            default:
                choose = -1;
                invalidate();
                return true;
        }
    }
}
