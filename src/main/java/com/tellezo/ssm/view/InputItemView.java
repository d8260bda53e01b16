/*
 * Labelled form field that shows either an EditText for input or a read-only TextView. Which one
 * is shown is decided once, from the editAble attribute, during init. XML attributes also set the
 * title, hint, keyboard type, divider visibility and a question icon whose taps go to an optional
 * callback. setHint, setContent and getContent branch on the same editAble flag, so the hint and
 * value live in whichever view is visible. setTips shows a tip line and colours the divider with
 * the tip's text colour.
 */
package com.tellezo.ssm.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mwy.baselibrary.Listener.OnSingleClickListener;
import com.tellezo.ssm.R;

public class InputItemView extends FrameLayout {
    boolean editAble;
    String hint;
    String inputType = "1";
    String title;
    String tips;
    TextView mTitleTv;
    TextView mTipTv;
    EditText mContentEt;
    TextView mContentTv;
    View mViewLine;
    boolean viewLineGone;
    boolean ivShow;
    ImageView mQuestionIv;
    HeadLineView.onQuestionClick mOnQuestionClick;
    private Context mContext;

    public InputItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public InputItemView(@NonNull Context context) {
        this(context, null);
    }

    public InputItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs) {

        mContext = context;

        // Child views are looked up before the attributes are read, because setTitle and setHint
        // later in init write straight into them.
        ConstraintLayout father = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.item_input_view, null);
        mTitleTv = father.findViewById(R.id.tv_title);
        mTipTv = father.findViewById(R.id.tv_tip);
        mContentEt = father.findViewById(R.id.et_content);
        mContentTv = father.findViewById(R.id.tv_content);
        mViewLine = father.findViewById(R.id.view_line);
        mQuestionIv = father.findViewById(R.id.questionIv);


        TypedArray mAttr = context.obtainStyledAttributes(attrs, R.styleable.InputItemView);
        title = mAttr.getString(R.styleable.InputItemView_title);
        hint = mAttr.getString(R.styleable.InputItemView_hint);
        editAble = mAttr.getBoolean(R.styleable.InputItemView_editAble, true);
        viewLineGone = mAttr.getBoolean(R.styleable.InputItemView_viewLineGone, false);
        // getString returns null when the attribute is absent, which overwrites the field default;
        // the check below restores "1" before the switch, since a switch on a null String throws
        // NullPointerException.
        inputType = mAttr.getString(R.styleable.InputItemView_inputType);
        ivShow = mAttr.getBoolean(R.styleable.InputItemView_ivShow, false);
        if (TextUtils.isEmpty(inputType)) inputType = "1";
        mAttr.recycle();


        if (editAble) {
            mContentEt.setVisibility(VISIBLE);
            mContentTv.setVisibility(GONE);
        } else {
            mContentEt.setVisibility(GONE);
            mContentTv.setVisibility(VISIBLE);
        }
        // A value outside "1" to "5" matches no case and leaves the EditText's input type
        // unchanged.
        switch (inputType) {
            case "1":
                //普通文本
                mContentEt.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case "2":
                //数字
                mContentEt.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "3":
                //电话键盘
                mContentEt.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            // This is the phone keyboard with an 11-character length filter; type "3" gives the
            // same keyboard without the limit.
            case "4":
                //电话
                mContentEt.setInputType(InputType.TYPE_CLASS_PHONE);
                InputFilter[] filters = {new InputFilter.LengthFilter(11)};  //限制输入字符数量
                mContentEt.setFilters(filters);
                break;
            case "5":
                //邮箱
                mContentEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
        }

        mQuestionIv.setVisibility(ivShow ? VISIBLE : GONE);

        mQuestionIv.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (mOnQuestionClick != null) {
                    mOnQuestionClick.onClick();
                }
            }
        });
        // Routed through the public setters so that init and later callers share one display path;
        // setHint relies on editAble already being set.
        setTitle(title);
        setHint(hint);
        // viewLineGone hides the divider only at construction, because setTips shows it again.
        mViewLine.setVisibility(viewLineGone ? GONE : VISIBLE);

        addView(father);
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
     * In read-only mode the hint is written as the TextView's text in colour c_929292, so it
     * stands in for the value until setContent replaces it.
     */
    public void setHintText() {
        if (editAble) {
            mContentEt.setHint(hint);
        } else {

            mContentTv.setText(hint);
            mContentTv.setTextColor(mContext.getResources().getColor(R.color.c_929292));
        }
    }

    public String getContent() {
        if (editAble) {
            return mContentEt.getText().toString();
        } else {
            // Read-only text that contains 请输入 is treated as the hint placeholder and returned as
            // "", and this applies to any text containing that phrase.
            return mContentTv.getText().toString().contains("请输入") ? "" : mContentTv.getText().toString();
        }

    }

    /**
     * In read-only mode the value is also written to the shown TextView, in its value colour.
     */
    public void setContent(String content) {
        // The EditText is updated even when it is hidden, so its text matches the read-only
        // TextView; in read-only mode the value also switches to colour c_757575.
        mContentEt.setText(content);
        if (!editAble) {
            mContentTv.setText(content);
            mContentTv.setTextColor(mContext.getResources().getColor(R.color.c_757575));
        }
    }

    public void setTips(String tips) {
        this.tips = tips;
        mTipTv.setVisibility(VISIBLE);
        mTipTv.setText(tips);
        // The divider is made visible even if viewLineGone hid it, and it then takes the tip
        // TextView's current text colour.
        mViewLine.setVisibility(VISIBLE);
        mViewLine.setBackgroundColor(mTipTv.getCurrentTextColor());
    }

    /**
     * Takes HeadLineView's callback type, so one listener implementation can serve both views.
     */
    public void setOnQuestionClick(HeadLineView.onQuestionClick mOnQuestionClick) {
        this.mOnQuestionClick = mOnQuestionClick;
    }


    public interface onQuestionClick {
        void onClick();
    }
}
