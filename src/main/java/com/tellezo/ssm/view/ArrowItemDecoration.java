/*
 * Reserves room to the right of each RecyclerView item and draws an arrow bitmap after each
 * visible item except the last, giving a row of items joined by arrows. The bitmap is decoded once
 * in the constructor and reused on every draw pass.
 */
package com.tellezo.ssm.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tellezo.ssm.R;

public class ArrowItemDecoration extends RecyclerView.ItemDecoration {
    private Context mContext;
    private Paint mHeaderTxtPaint;
    private int rightMargin = 60;
    private Bitmap mBitmap;

    public ArrowItemDecoration(Context context) {
        mContext = context;
        // 初始化画笔
        mHeaderTxtPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHeaderTxtPaint.setColor(context.getResources().getColor(R.color.c_a6a6a6));
        mHeaderTxtPaint.setTextSize(30);
        mHeaderTxtPaint.setTextAlign(Paint.Align.CENTER);

        mBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.right_arrow);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets the same 60-pixel right inset, including the last, which gets no arrow.
        outRect.set(0, 0, rightMargin, 0);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // Loops over visible children, not adapter positions; with 4 children on screen, arrows
        // are drawn after the first 3.
        int count = parent.getChildCount() - 1;
        for (int i = 0; i < count; i++) {
            drawArrow(c, parent, i);
        }
    }


    private void drawArrow(Canvas canvas, RecyclerView parent, int position) {
        View child = parent.getChildAt(position);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The arrow is placed past the child's right edge by its own width plus the child's end
        // padding.
        int left = child.getRight() + mBitmap.getWidth() + child.getPaddingEnd();
        // Uses half of the child's bottom coordinate, not the child's vertical center; for a
        // bottom of 200 and a 40-pixel bitmap, the top is 80.
        float centerY = child.getBottom() / 2f - ((float) mBitmap.getHeight()) / 2;
        canvas.drawBitmap(mBitmap, left, centerY, mHeaderTxtPaint);
    }
}
