/*
 * ImageView that clips its drawing to a rounded rectangle covering the whole view. The corner
 * radius comes from the radius attribute, or from setRadius.
 */
package com.tellezo.ssm.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mwy.baselibrary.utils.DensityUtil;
import com.tellezo.ssm.R;

public class RoundImageView extends ImageView {

    private int radius = 20;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray mAttr = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        radius = DensityUtil.dp2px(context, 8);
        // getDimension returns pixels, truncated to int here, and its 8dp fallback overwrites both
        // the field's 20 and the assignment above.
        radius = (int) mAttr.getDimension(R.styleable.RoundImageView_radius, DensityUtil.dp2px(context, 8));
        mAttr.recycle();
    }

    /**
     * 设置圆角半径
     *
     * @param neoRadius 新半径
     */
    public void setRadius(int neoRadius) {
        // Takes pixels, not dp, and invalidate makes onDraw run again with the new clip.
        radius = neoRadius;
        //重绘
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path clipPath = new Path();
        RectF rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // The clip must be set before super.onDraw so that the image is drawn inside it; drawing
        // first would leave the corners square.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

}
