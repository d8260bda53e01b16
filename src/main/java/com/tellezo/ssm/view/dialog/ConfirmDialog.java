/*
 * Shows a dialog with no title bar and two buttons: cancel always dismisses it, while confirm
 * calls the listener given to setOnConfirmClickListener and then dismisses. With no listener set,
 * confirm does nothing and the dialog stays open.
 */
package com.tellezo.ssm.view.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.tellezo.ssm.R;

/**
 * @Description: 带确认按钮和取消按钮的Dialog
 */
public class ConfirmDialog extends DialogFragment {

    /**
     * Held only in this field, not in the fragment arguments, so a fragment the system rebuilds
     * has no listener until it is set again.
     */
    private OnConfirmClickListener mOnConfirmClickListener;

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        mOnConfirmClickListener = onConfirmClickListener;
    }

    public OnConfirmClickListener getOnConfirmClickListener() {
        return mOnConfirmClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before the dialog's content is attached, which is why
        // this runs while the view is created.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_confirm, container);
        view.findViewById(R.id.tv_cancel).setOnClickListener(view1 -> dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(view1 -> {
            // The dismiss call sits inside this check, so without a listener a confirm tap leaves
            // the dialog showing.
            if (mOnConfirmClickListener != null) {
                mOnConfirmClickListener.onConfirm();
                dismiss();
            }
        });
        return view;
    }

    /**
     * @Description: ConfirmDialog 确认按钮的监听器
     */
    public interface OnConfirmClickListener {
        void onConfirm();
    }
}
