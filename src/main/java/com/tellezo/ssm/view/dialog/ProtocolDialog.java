/*
 * Shows a dialog with no title bar containing the protocol text, in which two fixed character
 * ranges are blue links. Each link opens CommonWebActivity with its own title and address.
 * Agreeing stores 1 under "BAppPrivacyPolicy" with SPUtils and closes the dialog; disagreeing
 * closes it and finishes the host activity.
 */
package com.tellezo.ssm.view.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.mwy.baselibrary.utils.SPUtils;
import com.tellezo.ssm.R;
import com.tellezo.ssm.ui.common_web.CommonWebActivity;

public class ProtocolDialog extends DialogFragment implements View.OnClickListener {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.dialog_protocol, container);
        TextView agreeProtocolTv = view.findViewById(R.id.agreeProtocol_tv);
        TextView contentTv = view.findViewById(R.id.content_tv1);
        TextView disAgreeProtocolTv = view.findViewById(R.id.disAgreeProtocol_tv);
        agreeProtocolTv.setOnClickListener(this);
        disAgreeProtocolTv.setOnClickListener(this);


        // The span offsets below are fixed character positions in R.string.protocol: 5 to 11 and
        // 12 to 18, six characters each. They must be updated whenever that string's text changes.
        String string = getString(R.string.protocol);
        SpannableString ss = new SpannableString(string);
        //隐私政策

        ss.setSpan(new SpanClick("隐私政策", "http://pub.agreements.example/agreements/BAppPrivacyPolicy.html"), 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 用户协议
        ss.setSpan(new SpanClick("用户协议", "http://pub.agreements.example/agreements/BAppUserAgreemen.html"), 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Colour comes only from these spans, because SpanClick.updateDrawState does not call the
        // parent method that would apply the link colour.
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.c_3F6BF4)), 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.c_3F6BF4)), 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        contentTv.setText(ss);
        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpan onClick
        // handlers.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());

        return view;
    }


    /**
     * Kept as an inner class so that onClick can use the enclosing fragment's getActivity and
     * startActivity.
     */
    class SpanClick extends ClickableSpan {

        private String url;
        private String name;

        public SpanClick(String name, String url) {
            this.url = url;
            this.name = name;
        }

        @Override
        public void onClick(@NonNull View view) {
            Intent intent = new Intent(getActivity(), CommonWebActivity.class);
            // CommonWebActivity reads the extras "titleName" and "webLink".
            intent.putExtra("titleName", name);
            intent.putExtra("webLink", url);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Overrides the default drawing and only turns off the underline. The link colour
            // comes from the ForegroundColorSpan instead.
            ds.setUnderlineText(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agreeProtocol_tv:
                // The agreement is written before the dialog closes, so the stored flag is in
                // place whatever the host does next.
                SPUtils.put(getActivity(), "BAppPrivacyPolicy", 1);
                dismiss();
                break;
            case R.id.disAgreeProtocol_tv:
                dismiss();
                // Disagreeing closes the dialog and then finishes the host activity.
                getActivity().finish();
                break;
            default:
                break;
        }
    }


}
