/*
 * Renders a four-step progress bar from an inflated layout of four icons and four labels. The
 * current step is read once from an XML attribute in init, and switchCurrentStep then recolours
 * the labels and swaps the icons. Steps before the current one show a completed icon, the current
 * step shows its selected icon, and later steps show their unselected icons. Labels up to and
 * including the current step use default_color, and later ones use c_CFCFCF. All eight child views
 * must be found before switchCurrentStep runs, so init calls it last.
 */
package com.tellezo.ssm.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellezo.ssm.R;

public class StepBarView extends FrameLayout {

    /**
     * Icons for steps 1 to 4, looked up by id in the inflated layout.
     */
    private ImageView iv1;
    private ImageView iv2;
    private ImageView iv3;
    private ImageView iv4;

    private Context mContext;
    /**
     * Labels for steps 1 to 4; this class changes only their text colour, not their text.
     */
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;



    LinearLayout mLinearLayout;

    /**
     * One-based step number, with 1 as the fallback when the attribute is absent; only init
     * assigns it in this class.
     */
    private int currentStep = 1;

    public StepBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    public StepBarView(@NonNull Context context) {
        this(context, null);
    }

    public StepBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }



    private void init(Context context, AttributeSet attrs) {
        mContext = context;

        // Inflated with no parent and attached below by addView with default FrameLayout params.
        mLinearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.step_bar,null);

        // 图标
        iv1 = mLinearLayout.findViewById(R.id.stepIv1);
        iv2 = mLinearLayout.findViewById(R.id.stepIv2);
        iv3 = mLinearLayout.findViewById(R.id.stepIv3);
        iv4 = mLinearLayout.findViewById(R.id.stepIv4);
        // 文本
        tv1 = mLinearLayout.findViewById(R.id.stepTv1);
        tv2 = mLinearLayout.findViewById(R.id.stepTv2);
        tv3 = mLinearLayout.findViewById(R.id.stepTv3);
        tv4 = mLinearLayout.findViewById(R.id.stepTv4);

        TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.StepBarView);
        // Index 0 of the StepBarView styleable. Values outside 1 to 4 reach the default branch and
        // leave the layout's own colours and icons as they are.
        currentStep = ta.getInt(0,1);
        ta.recycle();

        addView(mLinearLayout);

        switchCurrentStep();
    }

    /**
     * Each of cases 1 to 4 sets all eight views, so no colour or icon from an earlier step
     * survives. For example, step 3 colours labels 1 to 3 default_color and label 4 c_CFCFCF. It
     * shows the completed icon on steps 1 and 2, step_selected_3_icon on step 3 and
     * step_unselect_4_icon on step 4.
     */
    @SuppressLint("ResourceAsColor")
    private void switchCurrentStep() {
        switch (currentStep){
            case 1:
                tv1.setTextColor(mContext.getResources().getColor(R.color.default_color));
                tv2.setTextColor(mContext.getResources().getColor(R.color.c_CFCFCF));
                tv3.setTextColor(mContext.getResources().getColor(R.color.c_CFCFCF));
                tv4.setTextColor(mContext.getResources().getColor(R.color.c_CFCFCF));

                iv1.setImageResource(R.mipmap.step_selected_1_icon);
                iv2.setImageResource(R.mipmap.step_unselect_2_icon);
                iv3.setImageResource(R.mipmap.step_unselect_3_icon);
                iv4.setImageResource(R.mipmap.step_unselect_4_icon);
                break;
            case 2:
                tv1.setTextColor(mContext.getResources().getColor(R.color.default_color));
                tv2.setTextColor(mContext.getResources().getColor(R.color.default_color));
                tv3.setTextColor(mContext.getResources().getColor(R.color.c_CFCFCF));
                tv4.setTextColor(mContext.getResources().getColor(R.color.c_CFCFCF));

                iv1.setImageResource(R.mipmap.step_complete_icon);
                iv2.setImageResource(R.mipmap.step_selected_2_icon);
                iv3.setImageResource(R.mipmap.step_unselect_3_icon);
                iv4.setImageResource(R.mipmap.step_unselect_4_icon);
                break;
            case 3:
                tv1.setTextColor(mContext.getResources().getColor(R.color.default_color));
                tv2.setTextColor(mContext.getResources().getColor(R.color.default_color));
                tv3.setTextColor(mContext.getResources().getColor(R.color.default_color));
                tv4.setTextColor(mContext.getResources().getColor(R.color.c_CFCFCF));

                iv1.setImageResource(R.mipmap.step_complete_icon);
                iv2.setImageResource(R.mipmap.step_complete_icon);
                iv3.setImageResource(R.mipmap.step_selected_3_icon);
                iv4.setImageResource(R.mipmap.step_unselect_4_icon);
                break;
            case 4:
                tv1.setTextColor(mContext.getResources().getColor(R.color.default_color));
                tv2.setTextColor(mContext.getResources().getColor(R.color.default_color));
                tv3.setTextColor(mContext.getResources().getColor(R.color.default_color));
                tv4.setTextColor(mContext.getResources().getColor(R.color.default_color));

                iv1.setImageResource(R.mipmap.step_complete_icon);
                iv2.setImageResource(R.mipmap.step_complete_icon);
                iv3.setImageResource(R.mipmap.step_complete_icon);
                iv4.setImageResource(R.mipmap.step_selected_4_icon);
                break;
            default:
                break;

        }
        // Requests a redraw of this container once its children have changed.
        invalidate();
    }
}
