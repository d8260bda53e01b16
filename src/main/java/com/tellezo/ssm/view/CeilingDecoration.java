/*
 * dropBean is read by adapter position, so it must list the items in adapter order. getItemOffsets
 * reserves headerHeight above each item that starts a group, onDraw paints that group's header
 * into the gap, and onDrawOver paints the stuck header for the first child's group over the items.
 * The first onDrawOver call also installs the touch listener that turns header taps into
 * headerClick calls. Positions outside dropBean get no offset, header or tap.
 */
package com.tellezo.ssm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.tellezo.ssm.bean.CeilingBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a letter header above the first item of each group of dropBean (grouped by
 * getFirstAlphabet) and keeps the current group's header stuck to the top. A tap on a header
 * reports the position of that group's first item.
 */
public class CeilingDecoration<T extends CeilingBean> extends RecyclerView.ItemDecoration {
    /**
     * setDropBean keeps the reference it is given; nothing here asks for a new layout, so the
     * caller must trigger one after changing it.
     */
    private List<T> dropBean = new ArrayList<>();
    private OnHeaderClickListener onHeaderClickListener;
    private final int headerHeight;
    private final int textPadding;
    private final Paint bgPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RecyclerView attached;
    /**
     * Set on ACTION_DOWN and read on ACTION_UP to tell a tap from a drag.
     */
    private float downY;

    public interface OnHeaderClickListener {
        void headerClick(int position);
    }

    public CeilingDecoration(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels; at density 3 the header is 90 px tall and the text sits 45 px
        // from the left padding.
        headerHeight = (int) (30 * density);
        textPadding = (int) (15 * density);
        bgPaint.setColor(Color.parseColor("#F5F5F5"));
        textPaint.setColor(Color.parseColor("#333333"));
        // Uses scaledDensity, so the 14 sp text follows the user's font scale.
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public List<T> getDropBean() {
        return dropBean;
    }

    public void setDropBean(List<T> dropBean) {
        this.dropBean = dropBean;
    }

    public OnHeaderClickListener getOnHeaderClickListener() {
        return onHeaderClickListener;
    }

    public void setOnHeaderClickListener(OnHeaderClickListener onHeaderClickListener) {
        this.onHeaderClickListener = onHeaderClickListener;
    }

    private String group(int position) {
        // Out-of-range positions yield null, which the header drawing shows as empty text.
        if (position < 0 || position >= dropBean.size()) return null;
        return dropBean.get(position).getFirstAlphabet();
    }

    private boolean isGroupFirst(int position) {
        // TextUtils.equals treats two nulls as equal. For letters A, A, B, positions 0 and 2 start
        // groups.
        return position == 0 || !TextUtils.equals(group(position), group(position - 1));
    }

    private int groupStart(int position) {
        while (position > 0 && !isGroupFirst(position)) position--;
        return position;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position >= 0 && position < dropBean.size() && isGroupFirst(position)) {
            // Only group-first items get the extra top space; every other item keeps a zero
            // offset.
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position >= 0 && position < dropBean.size() && isGroupFirst(position)) {
                // The header fills the reserved gap, headerHeight above the child's top.
                drawHeader(c, parent, child.getTop() - headerHeight, group(position));
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        attach(parent);
        if (parent.getChildCount() == 0) return;
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        if (position < 0 || position >= dropBean.size()) return;
        int top = 0;
        // The next group's header pushes the stuck one up as it arrives.
        if (position + 1 < dropBean.size() && isGroupFirst(position + 1) && first.getBottom() < headerHeight) {
            top = first.getBottom() - headerHeight;
        }
        drawHeader(c, parent, top, group(position));
    }

    private void drawHeader(Canvas c, RecyclerView parent, int top, String text) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + headerHeight, bgPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative and descent positive, so subtracting their half-sum centres the
        // glyphs; with ascent −30 and descent 8 the baseline sits 11 px below the middle of the
        // header.
        float baseline = top + headerHeight / 2f - (fm.ascent + fm.descent) / 2;
        c.drawText(text == null ? "" : text, parent.getPaddingLeft() + textPadding, baseline, textPaint);
    }

    /**
     * Position of the group whose header is under y, or -1.
     */
    private int headerPositionAt(RecyclerView parent, float y) {
        if (parent.getChildCount() == 0) return -1;
        int firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        // The top band counts as the stuck header for its full height, even while the header is
        // being pushed up.
        if (y < headerHeight && firstPosition >= 0 && firstPosition < dropBean.size()) {
            return groupStart(firstPosition);
        }
        // Otherwise y is tested against each in-list header gap, which lies directly above a
        // group-first child.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position >= 0 && position < dropBean.size() && isGroupFirst(position)
                    && y >= child.getTop() - headerHeight && y < child.getTop()) {
                return position;
            }
        }
        return -1;
    }

    private void attach(RecyclerView parent) {
        // Registers the listener once per RecyclerView; moving to another parent adds a new
        // listener and leaves the old one on the previous view.
        if (attached == parent) return;
        attached = parent;
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    downY = e.getY();
                } else if (e.getAction() == MotionEvent.ACTION_UP && onHeaderClickListener != null
                        && Math.abs(e.getY() - downY) < headerHeight / 3f) {
                    int position = headerPositionAt(rv, e.getY());
                    if (position >= 0) {
                        onHeaderClickListener.headerClick(position);
                        // Returning true claims the gesture, so the item under the header does not
                        // also act on it.
                        return true;
                    }
                }
                return false;
            }
        });
    }
}
