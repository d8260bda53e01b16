/*
 * Shows an image slot that starts as a hint (text, an add icon and an optional sample picture) and
 * switches to showing a chosen image. All three constructors lead into init(Context,
 * AttributeSet), which inflates the inner layout, reads the hint text and sample picture from XML
 * attributes and adds the layout as the only child. setBgDrawable and setImgSrc hide the hint
 * views and show a local file or a Glide-loaded URL. init() and initForRlv0() restore the empty
 * state, with and without the sample picture.
 */
package com.tellezo.ssm.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mwy.baselibrary.utils.GlideApp;
import com.tellezo.ssm.R;

public class AddImgView extends FrameLayout {
    private ConstraintLayout mConstraintLayout;
    private RoundImageView mImgIv;
    private ImageView mAddLogoIv;
    private TextView mHintTv;
    private String hint;
    private ImageView mHintImgIv;
    private boolean hintImgGone;
    private int hintImgRes;
    private Context mContext;
    private boolean addLogoGone;
    private boolean hintGone;

    public AddImgView(@NonNull Context context) {
        this(context, null);
    }

    public AddImgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddImgView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        // Inflated with no parent, so the layout root's own XML layout params are not applied;
        // addView later gives it this frame's defaults.
        mConstraintLayout = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.item_add_img_view,
                null);
        mHintTv = mConstraintLayout.findViewById(R.id.hintTv);
        mAddLogoIv = mConstraintLayout.findViewById(R.id.addLogoIv);
        mHintImgIv = mConstraintLayout.findViewById(R.id.hintImgIv);
        mImgIv = mConstraintLayout.findViewById(R.id.imgIv);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AddImgView);
        // Attributes are read by their index in the AddImgView styleable. With no attributes set,
        // the sample picture is hidden and defaults to the id_card_front image.
        hint = typedArray.getString(4);
        hintImgGone = typedArray.getBoolean(2, true);
        hintImgRes = typedArray.getResourceId(1, R.mipmap.id_card_front);
        typedArray.recycle();
        mHintImgIv.setVisibility(hintImgGone ? GONE : VISIBLE);
        mHintImgIv.setImageResource(hintImgRes);
        mHintTv.setText(hint);
        addView(mConstraintLayout);
    }

    public void setBgDrawable(String path) {
        // Decodes the file at path into the layout background. mImgIv is left unchanged, so it
        // stays hidden unless setImgSrc showed it.
        mConstraintLayout.setBackground(new BitmapDrawable(getResources(), path));
        mHintTv.setVisibility(GONE);
        mAddLogoIv.setVisibility(GONE);
        mHintImgIv.setVisibility(GONE);
    }

    public void setImgSrc(String url) {
        mImgIv.setVisibility(VISIBLE);
        // Glide loads asynchronously, so the hint views are hidden at once, before the image
        // appears.
        GlideApp.with(mContext).load(url).centerCrop().into(mImgIv);
        mHintTv.setVisibility(GONE);
        mAddLogoIv.setVisibility(GONE);
        mHintImgIv.setVisibility(GONE);
    }

    public void init() {
        mImgIv.setVisibility(GONE);
        mHintTv.setVisibility(VISIBLE);
        mAddLogoIv.setVisibility(VISIBLE);
        // Shows the sample picture regardless of the hintImgGone attribute read at inflation.
        mHintImgIv.setVisibility(VISIBLE);
    }

    public void initForRlv0() {
        mImgIv.setVisibility(GONE);
        mHintTv.setVisibility(VISIBLE);
        mAddLogoIv.setVisibility(VISIBLE);
        mHintImgIv.setVisibility(GONE);
    }
}
