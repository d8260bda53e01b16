/*
 * Shows a payment amount in a bottom sheet and lets the user pick one of two channel strings,
 * "alipay" (the default) or "wx", by tapping a row that moves the check icon. The pay button hands
 * the chosen channel to PayListener.onSelectPay; the caller then calls pay with a charge string.
 * pay starts Ping++ with this fragment, so the payment result arrives in onActivityResult here.
 * That method maps the result to a message, reports it through onPayResult and dismisses the
 * sheet.
 */
package com.tellezo.ssm.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetDialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mwy.baselibrary.Listener.OnSingleClickListener;
import com.mwy.baselibrary.utils.MoneySimpleFormat;
import com.pingplusplus.android.Pingpp;
import com.tellezo.ssm.R;

/**
 * 支付方式选择对话框
 */

public class PayBottomDialog extends BottomSheetDialogFragment {


    private TextView mAmountTv;
    private ImageView mCancelIv;
    private ConstraintLayout mWeChatPayCl;
    private ConstraintLayout mAlipayCL;
    private ImageView mWechatPayCheckIv;
    private ImageView mAlipayCheckIv;

    /**
     * Current channel string, passed to onSelectPay. Only the two row listeners change it, to
     * "alipay" or "wx".
     */
    String channel = "alipay";
    /**
     * Raw amount from the arguments, treated as hundredths: onCreateView divides it by 100 before
     * formatting it for display.
     */
    String payAmount;
    private PayListener mPayListener;

    public PayListener getPayListener() {
        return mPayListener;
    }

    public void setPayListener(PayListener payListener) {
        mPayListener = payListener;
    }

    /**
     * onSelectPay fires when the pay button is tapped. onPayResult fires only after a Ping++
     * payment started by pay returns with RESULT_OK.
     */
    public interface PayListener {
        void onPayResult(boolean success, String message);

        void onSelectPay(String channel);
    }

    /**
     * The amount is stored under "moneyAmount", the key onCreateView reads back, so it survives
     * the fragment being rebuilt.
     */
    public static PayBottomDialog newInstance(String moneyAmount) {
        Bundle bundle = new Bundle();
        bundle.putString("moneyAmount", moneyAmount);
        PayBottomDialog fragment = new PayBottomDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bottom_pay, container);
        mCancelIv = view.findViewById(R.id.dialog_pay_cancel_iv);
        mAlipayCheckIv = view.findViewById(R.id.alipay_check_iv);
        mAmountTv = view.findViewById(R.id.dialog_bottom_pay_amount);

        if (getArguments() != null)
            payAmount = getArguments().getString("moneyAmount");

        try {
            // Example: "1999" becomes 19.99, then the string "19.99", which MoneySimpleFormat
            // formats. A null payAmount becomes "null", Double.valueOf throws, the catch below
            // handles it, and the amount text is left as the layout set it.
            String amount = payAmount + "";
            Double moneyAmount = (Double.valueOf(amount) / 100.0D);
            amount = moneyAmount + "";

            if (!TextUtils.isEmpty(amount)) {
                amount = MoneySimpleFormat.getSimpleType(amount);
            }

            mAmountTv.setText(amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mWechatPayCheckIv = view.findViewById(R.id.wechat_pay_check_iv);
        mCancelIv.setOnClickListener(view1 -> {
            dismiss();
        });

        view.findViewById(R.id.dialog_bottom_alipay_cl).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Each row sets its own icon to accept and the other to unaccept, so exactly one
                // channel shows as chosen.
                mAlipayCheckIv.setImageResource(R.mipmap.accept);
                mWechatPayCheckIv.setImageResource(R.mipmap.unaccept);
                channel = "alipay";
            }
        });

        view.findViewById(R.id.dialog_bottom_wechat_pay_cl).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                mWechatPayCheckIv.setImageResource(R.mipmap.accept);
                mAlipayCheckIv.setImageResource(R.mipmap.unaccept);
                channel = "wx";
            }
        });

        view.findViewById(R.id.ro_repay_tv_shadow).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The click parameter shadows the outer view, and findViewById on a view with a
                // matching id returns that view, so this disables the pay button itself. Nothing
                // shown here enables it again.
                view.findViewById(R.id.ro_repay_tv_shadow).setEnabled(false);
                if (mPayListener != null)
                    mPayListener.onSelectPay(channel);
            }
        });
        return view;
    }

    /**
     * Receives the result because pay passed this fragment to Pingpp.createPayment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // Results that are not RESULT_OK are ignored, and the sheet stays open.
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                /* 处理返回值
                 * "success" - payment succeed
                 * "fail"    - payment failed
                 * "cancel"  - user canceld
                 * "invalid" - payment plugin not installed
                 */
                Log.d("PING++", "onActivityResult: " + "errorMsg: " + data.getExtras().getString("error_msg") + " extraMsg: " + data.getExtras().getString("extra_msg"));
                // A result string other than the four checked below reaches the listener with an
                // empty message and success false.
                if (mPayListener != null && !TextUtils.isEmpty(result)) {
                    String errorMsg = "";
                    if (result.equals("success")) {
                        errorMsg = "支付成功";
                    } else if (result.equals("cancel")) {
                        errorMsg = "取消支付";
                    } else if (result.equals("invalid")) {
                        errorMsg = "支付插件未安装";
                    } else if (result.equals("fail")) {
                        errorMsg = "支付失败";
                    }

                    mPayListener.onPayResult(result.equals("success"), errorMsg);
                }

                // Dismisses on every RESULT_OK payment result, even when no listener is set.
                dismiss();
            }
        }
    }

    /**
     * Joins the title with msg1 and msg2 on separate lines, skipping null or empty parts. Example:
     * ("A", "", "B") gives "A\nB".
     */
    public void showMsg(String title, String msg1, String msg2) {
        String str = title;
        if (null != msg1 && msg1.length() != 0) {
            str += "\n" + msg1;
        }
        if (null != msg2 && msg2.length() != 0) {
            str += "\n" + msg2;
        }

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setMessage(str);
        builder.setTitle("提示");
        builder.setPositiveButton("OK", null);
        builder.create().show();

    }

    public void pay(Context context, String paramssTr) {
        // Turns on the library's global debug flag before each payment.
        Pingpp.DEBUG = true;
        Pingpp.createPayment(this, paramssTr);
    }



}
