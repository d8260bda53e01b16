/*
 * Shows a titled row whose single content TextView doubles as a placeholder. setHint writes the
 * hint in one grey, setContent writes the real value in a darker grey, and whichever ran last is
 * what the row shows. Title, hint and divider visibility come from XML attributes at construction.
 * getContent reports only what setContent stored.
 */
package com.tellezo.ssm.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tellezo.ssm.R;

public class SelectItemView extends FrameLayout {
    String title;
    String hint;
    private String content;
    boolean viewLineGone;

    TextView mTitleTv;
    TextView mContentTv;
    View mViewLine;

    private Context mContext;

    public SelectItemView(@NonNull Context context) {
        this(context,null);
    }

    public SelectItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SelectItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the root's own layout_ attributes are ignored and addView
        // attaches it with default FrameLayout params.
        ConstraintLayout constraintLayout = (ConstraintLayout) inflater.inflate(R.layout.item_select_view,null);
        mTitleTv = constraintLayout.findViewById(R.id.tv_title);
        mContentTv = constraintLayout.findViewById(R.id.tv_content);
        mViewLine = constraintLayout.findViewById(R.id.view_line);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SelectItemView);
        // Attributes are read by index in the SelectItemView styleable: 1 is the title, 0 the
        // hint, and 2 hides the divider, defaulting to false so the divider shows.
        title = ta.getString(1);
        hint = ta.getString(0);
        viewLineGone = ta.getBoolean(2,false);
        ta.recycle();

        // The TextViews already exist from inflation, so text can be set before the layout is
        // added to this view.
        setTitle(title);
        setHint(hint);
        mViewLine.setVisibility(viewLineGone ? GONE : VISIBLE);

        addView(constraintLayout);
    }


    public void setTitle(String title) {
        this.title = title;
        setTitleText();
    }

    private void setTitleText() {
        mTitleTv.setText(title);
    }

    public void setHint(String hint) {
        this.hint = hint;
        setHintText();
    }

    /**
     * Public, so callers can show the placeholder again; it leaves content untouched, so
     * getContent still returns the earlier value afterwards.
     */
    public void setHintText() {
        mContentTv.setTextColor(mContext.getResources().getColor(R.color.c_929292));
        mContentTv.setText(hint);
    }

    public void setContent(String content) {
        this.content = content;
        setContentText();
    }

    private void setContentText() {
        mContentTv.setTextColor(mContext.getResources().getColor(R.color.c_757575));
        mContentTv.setText(content);
    }

    /**
     * Null until setContent is called; the hint is never returned here.
     */
    public String getContent() {
        return content;
    }
}
