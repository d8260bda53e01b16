/*
 * Compound section header view. It reads the title, title size, start margin and icon visibility
 * from XML attributes, inflates head_line_view into itself, and forwards taps on the question icon
 * to an optional onQuestionClick callback. All wiring happens once in init during construction.
 * Only the callback can be changed afterwards, through setOnQuestionClick.
 */
package com.tellezo.ssm.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mwy.baselibrary.Listener.OnSingleClickListener;
import com.tellezo.ssm.R;
import com.mwy.baselibrary.utils.DensityUtil;

public class HeadLineView extends FrameLayout {
    private String title = "";
    private View headView;
    private ImageView mIvShow;
    private float titleSize;
    private boolean ivShow;
    private float marginStart;
    onQuestionClick mOnQuestionClick;

    private TextView mHeadTitleTv;


    public HeadLineView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Both shorter constructors chain into the three-argument one, so init runs exactly once
     * whichever constructor is used.
     */
    public HeadLineView(@NonNull Context context) {
        this(context, null);
    }

    public HeadLineView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs) {


        TypedArray mAttr = context.obtainStyledAttributes(attrs, R.styleable.HeadLineView);
        title = mAttr.getString(R.styleable.HeadLineView_title);
        // getDimension returns pixels, with 16sp converted as the default, while
        // setTextSize(float) takes sp; the next line therefore converts the value back to sp.
        titleSize = mAttr.getDimension(R.styleable.HeadLineView_titleSize, DensityUtil.sp2px(context, 16));
        titleSize = DensityUtil.px2sp(context, titleSize);
        // The start margin is in pixels, with a 15dp default, and is applied to the divider view's
        // existing ConstraintLayout params, not to the title.
        marginStart = mAttr.getDimension(R.styleable.HeadLineView_marginStart, DensityUtil.dp2px(context, 15));
        ivShow = mAttr.getBoolean(R.styleable.HeadLineView_ivShow, false);
        mAttr.recycle();

        // Inflated without a parent, so the root's XML layout params are ignored; the MATCH_PARENT
        // params passed to addView at the end take their place.
        ConstraintLayout father = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.head_line_view, null);
        headView = father.findViewById(R.id.view_line);
        mIvShow = father.findViewById(R.id.questionIv);
        mHeadTitleTv = father.findViewById(R.id.title);
        mHeadTitleTv.setText(TextUtils.isEmpty(title) ? "" : title);
        mHeadTitleTv.setTextSize(titleSize);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) headView.getLayoutParams();
        layoutParams.setMarginStart((int) marginStart);
        mIvShow.setVisibility(ivShow ? VISIBLE : GONE);
        mIvShow.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The callback is optional, so a tap before setOnQuestionClick has been called
                // does nothing.
                if (mOnQuestionClick != null) {
                    mOnQuestionClick.onClick();
                }
            }
        });
        addView(father, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnQuestionClick(onQuestionClick mOnQuestionClick) {
        this.mOnQuestionClick = mOnQuestionClick;
    }

    public interface onQuestionClick {
        void onClick();
    }
}
