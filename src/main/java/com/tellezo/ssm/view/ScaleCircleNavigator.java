/*
 * scales holds one value from 0 to 1 per dot. The pager callbacks write it and onDraw reads it to
 * set each dot's radius and colour. onDraw and onTouchEvent lay dots out from the same startX and
 * step, so a tap maps to the dot drawn there. setCircleCount sizes scales and must come before the
 * pager callbacks.
 */
package com.tellezo.ssm.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abstracts.IPagerNavigator;

/**
 * A row of dots for a pager: the current page's dot is larger and in the selected colour, and
 * grows or shrinks smoothly while the pager scrolls. Tapping a dot reports its index.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {
    private int circleCount;
    private int normalCircleColor = Color.LTGRAY;
    private int selectedCircleColor = Color.GRAY;
    /**
     * Radii and spacing are in pixels from dp; at density 2 they are 6, 8 and 16.
     */
    private final int minRadius;
    private final int maxRadius;
    private final int circleSpacing;
    private float[] scales = new float[0];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCircleClickListener circleClickListener;

    public interface OnCircleClickListener {
        void onClick(int index);
    }

    public ScaleCircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        minRadius = (int) (3 * density);
        maxRadius = (int) (4 * density);
        circleSpacing = (int) (8 * density);
    }

    public void setCircleCount(int count) {
        circleCount = count;
        scales = new float[count];
        // The first dot starts selected.
        if (count > 0) scales[0] = 1f;
        invalidate();
    }

    public void setNormalCircleColor(int color) {
        normalCircleColor = color;
        invalidate();
    }

    public void setSelectedCircleColor(int color) {
        selectedCircleColor = color;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener listener) {
        circleClickListener = listener;
    }

    private float startX() {
        // With 3 dots, maxRadius 8 and spacing 16, total is 48 + 32 = 80; on a 200 px view the
        // first centre is (200 − 80) / 2 + 8 = 68.
        int total = circleCount * maxRadius * 2 + Math.max(0, circleCount - 1) * circleSpacing;
        return (getWidth() - total) / 2f + maxRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = startX();
        float y = getHeight() / 2f;
        for (int i = 0; i < circleCount; i++) {
            float scale = scales[i];
            // The colour flips once a dot passes halfway to full size.
            paint.setColor(scale > 0.5f ? selectedCircleColor : normalCircleColor);
            // Radius grows linearly with scale; at 0.5 with radii 6 and 8 it is 7.
            canvas.drawCircle(x, y, minRadius + (maxRadius - minRadius) * scale, paint);
            // Centres advance by the full maximum diameter whatever the scale, so dots do not
            // shift while they resize.
            x += maxRadius * 2 + circleSpacing;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (circleClickListener == null || circleCount == 0) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float step = maxRadius * 2 + circleSpacing;
            // Rounds to the nearest centre; with the first centre at 68 and step 32, x = 90 gives
            // 22 / 32 ≈ 0.69, which rounds to index 1.
            int index = Math.round((event.getX() - startX()) / step);
            if (index >= 0 && index < circleCount) {
                circleClickListener.onClick(index);
            }
        }
        // Every event is consumed while there is a listener and at least one dot, which is what
        // keeps the later ACTION_UP coming.
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (circleCount == 0) return;
        for (int i = 0; i < circleCount; i++) scales[i] = 0f;
        // With position 1 and offset 0.25, dot 1 gets 0.75 and dot 2 gets 0.25; the modulo keeps
        // position inside the array.
        scales[position % circleCount] = 1f - positionOffset;
        if (position + 1 < circleCount) scales[position + 1] = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (circleCount == 0) return;
        // A position at or beyond circleCount leaves every dot at 0.
        for (int i = 0; i < circleCount; i++) scales[i] = i == position ? 1f : 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        // Only redraws; a new dot count still needs setCircleCount.
        invalidate();
    }
}
