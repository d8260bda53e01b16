/*
 * Checks that a link in the registration screen's agreement text opens the web screen with a
 * matching title, URL and script bridge. The span is clicked directly, the launched intent is
 * captured and used to start CommonWebActivity, and the toolbar title, the WebView's last load and
 * its registered JavaScript interface are compared with the link.
 */
package com.tellezo.ssm.ui.common_web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.tellezo.ssm.AppTest;
import com.tellezo.ssm.R;
import com.tellezo.ssm.javascript.CommonJavaScript;
import com.tellezo.ssm.ui.login.RegisterForgetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class CommonWebActivityTest extends AppTest {

    @Test
    public void agreementLinkOpensPageNamedAsTappedWithBridge() {
        RegisterForgetActivity reg = Robolectric.buildActivity(RegisterForgetActivity.class).setup().get();
        TextView protocol = reg.findViewById(R.id.protocolTv);
        Spanned text = (Spanned) protocol.getText();
        // Spans overlapping characters 10 to 18 are fetched and the first is taken, which is the
        // agreement text's second link.
        ClickableSpan second = text.getSpans(10, 18, ClickableSpan.class)[0];
        second.onClick(protocol);
        Intent link = nextActivity();

        CommonWebActivity web = Robolectric.buildActivity(CommonWebActivity.class, link).setup().get();
        // The expected title is the link text with one character dropped at each end.
        String shown = text.subSequence(text.getSpanStart(second) + 1, text.getSpanEnd(second) - 1).toString();
        assertEquals(shown, ((TextView) web.findViewById(R.id.tv_tool_bar_title)).getText().toString());
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.mWebView));
        // The page must load exactly the URL carried in the intent's link extra.
        assertEquals(link.getStringExtra(CommonWebActivity.EXTRA_WEB_LINK), page.getLastLoadedUrl());
        // The bridge is registered under the name QiBeiMFS, the name page scripts call it by.
        assertTrue(page.getJavascriptInterface("QiBeiMFS") instanceof CommonJavaScript);
    }
}
