/*
 * Custom View that measures itself as a horizontal row of mCount round items, one of them wider as
 * the selected item. The paint is set up once in init. onMeasure computes a wrap-content size from
 * the count, radius and spacing, and it takes an exact size from the parent unchanged. All sizes
 * are raw pixel values with no density conversion.
 */
package com.tellezo.ssm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MyIndicator extends View {

    private Paint mPaint;
    private Context mContext;
    private int mCount = 3;
    private List<PointF> mPointFS = new ArrayList<>();
    private int mRadius = 5;
    private int mSpace = 4;
    /**
     * Computed at field initialisation from mRadius, which is declared first, so it starts at 10;
     * later changes to mRadius do not update it.
     */
    private int mSelectWidth = mRadius * 2;
    private int rectRadius = 1;
    private Rect mRect = new Rect();
    public MyIndicator(Context context,  @Nullable AttributeSet attrs){
        this(context,attrs,0);
    }
    public MyIndicator(Context context){
        this(context,null);
    }

    public MyIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs){
        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        mPaint.setColor(Color.GREEN);
        mPaint.setDither(true);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size stored by this call is replaced by setMeasuredDimension at the end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int resultWidth = 0;
        int resultHeight = 0;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthValue = MeasureSpec.getSize(widthMeasureSpec);
        switch (widthMode){
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                // Wrap-content width: mCount - 1 items at 2 * mRadius each, one gap between each
                // neighbouring pair, one selected item and the horizontal padding; the defaults
                // give 2*10 + 2*4 + 10 = 38 pixels plus padding.
                if (mCount <= 0){
                    resultWidth = getPaddingLeft() + getPaddingRight();
                } else {
                    resultWidth = (mCount - 1)*2*mRadius + (mCount - 1)*mSpace + mSelectWidth + getPaddingRight() + getPaddingLeft();
                }
                break;
            // An exact size from the parent is used as given, whatever the count.
            case MeasureSpec.EXACTLY:
                resultWidth = widthValue;
                break;
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightValue = MeasureSpec.getSize(heightMeasureSpec);
        switch (heightMode){
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                // Height is one item diameter (10 pixels by default) plus vertical padding, and a
                // count of zero or less shrinks both axes to padding only.
                if (mCount <= 0){
                    resultHeight = getPaddingBottom() + getPaddingTop();
                } else {
                    resultHeight = mRadius*2 + getPaddingBottom() + getPaddingTop();
                }
                break;
            case MeasureSpec.EXACTLY:
                resultHeight = heightValue;
                break;
        }
        setMeasuredDimension(resultWidth,resultHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < mCount; i++) {

        }

    }

}
