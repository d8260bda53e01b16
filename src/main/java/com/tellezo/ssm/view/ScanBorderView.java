/*
 * Draws four rounded L-shaped corner marks around a scan frame. init sets the stroke width, corner
 * length and frame side from resources and the screen's display metrics. onMeasure turns those
 * sizes into the frame rectangle, and onDraw traces the corners inside it. The rectangle exists
 * only after a measure pass, so drawing depends on onMeasure having run first.
 */
package com.tellezo.ssm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.mwy.baselibrary.utils.DensityUtil;
import com.tellezo.ssm.R;

public class ScanBorderView extends View {
    private final int borderColor = Color.parseColor("#ff39A6FF");
    private int borderStrokeWidth = 8;//扫描边框线宽px
    Paint borderPaint;
    /**
     * 扫描边角线长度
     */
    protected int borderLineLength = 120;//扫描边角线长度


    private Context mContext;
    private int screenWidth;
    private int screenHeight;
    private int frameWidth;
    private int frameHeight;
    /**
     * Fraction of the shorter screen side used as the frame side; for a 1080 x 1920 screen it
     * gives 1080 * .625 = 675 px.
     */
    private float frameRatio = .625f;
    private Rect frame;

    public ScanBorderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public ScanBorderView(Context context) {
        this(context, null);
    }

    public ScanBorderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        // These dimension resources replace the field values 8 and 120 px before the paint is
        // built, so the stroke width follows the resource.
        borderStrokeWidth = getContext().getResources().getDimensionPixelSize(R.dimen.dp_5);
        borderLineLength = getContext().getResources().getDimensionPixelSize(R.dimen.dp_30);

        borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderStrokeWidth);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeCap(Paint.Cap.ROUND);
        borderPaint.setStrokeJoin(Paint.Join.ROUND);
        borderPaint.setAntiAlias(true);

        // The screen size, not the view's measured size, drives the frame, so the frame is centred
        // on the screen whatever size the view is laid out at.
        screenWidth = getDisplayMetrics().widthPixels;
        screenHeight = getDisplayMetrics().heightPixels;

        int temp = Math.min(screenWidth, screenHeight);
        // The compound assignment truncates the product back to an int.
        temp *= frameRatio;
        // frameWidth and frameHeight are still 0 here, so both take temp and the frame is square.
        if (frameWidth <= 0 || frameWidth > screenWidth) {
            frameWidth = temp;
        }
        if (frameHeight <= 0 || frameHeight > screenHeight) {
            frameHeight = temp;
        }
    }


    private DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Centres the frame on the screen, for example (1080 - 675) / 2 = 202. It then pulls the
        // top-left out by a 6 dp margin plus one pixel and adds a 13 dp margin minus one pixel to
        // the size.
        int left = (screenWidth - frameWidth) / 2;
        int top = (screenHeight - frameHeight) / 2;

        left = left - DensityUtil.dp2px(mContext,6) - 1;
        top = top - DensityUtil.dp2px(mContext,6) - 1;
        frame = new Rect(left, top, left + frameWidth + DensityUtil.dp2px(mContext,13) - 1, top + frameHeight + DensityUtil.dp2px(mContext,13) - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawViewFinderBorder(canvas);
    }

    public void drawViewFinderBorder(Canvas canvas) {
        // Works on a copy of the measured frame and insets it by 4 dp on every side; this.frame
        // must already be set by onMeasure.
        Rect frame = new Rect(this.frame);
        int l = frame.left + DensityUtil.dp2px(mContext,4);
        int t = frame.top + DensityUtil.dp2px(mContext,4);
        int r = frame.right - DensityUtil.dp2px(mContext,4);
        int b = frame.bottom - DensityUtil.dp2px(mContext,4);

        // Each corner starts borderLineLength along a vertical edge, runs to the corner point,
        // then runs borderLineLength along the horizontal edge, and the round join and caps soften
        // the L. The same Path keeps its earlier corners, so each drawPath call also draws those
        // again.
        Path path = new Path();
        path.moveTo(l, t + borderLineLength);
        path.lineTo(l, t);
        path.lineTo(l + borderLineLength, t);
        canvas.drawPath(path, borderPaint);

        path.moveTo(r, t + borderLineLength);
        path.lineTo(r, t);
        path.lineTo(r - borderLineLength, t);
        canvas.drawPath(path, borderPaint);

        path.moveTo(r, b - borderLineLength);
        path.lineTo(r, b);
        path.lineTo(r - borderLineLength, b);
        canvas.drawPath(path, borderPaint);

        path.moveTo(l, b - borderLineLength);
        path.lineTo(l, b);
        path.lineTo(l + borderLineLength, b);
        canvas.drawPath(path, borderPaint);
    }

}
