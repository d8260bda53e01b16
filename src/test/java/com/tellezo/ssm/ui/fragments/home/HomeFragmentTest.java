/*
 * Exercises the main screen's tabs and the web screen through the JavaScript bridge each page
 * registers, for a signed-in user who owns a shop on the server. Each test signs in a fresh phone
 * number, builds MainActivity, finds a tab fragment's view, then calls bridge methods as page
 * scripts would and checks the javascript: URL each answer is loaded as. Activity results are fed
 * back with receiveResult to whichever activity started the request, showing which page gets each
 * answer. The main controller is kept in a field so teardown can destroy it.
 */
package com.tellezo.ssm.ui.fragments.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.tellezo.ssm.AppTest;
import com.tellezo.ssm.R;
import com.tellezo.ssm.bean.User;
import com.tellezo.ssm.javascript.CommonJavaScript;
import com.tellezo.ssm.ui.common_web.CommonWebActivity;
import com.tellezo.ssm.ui.fragments.mine.MineFragment;
import com.tellezo.ssm.ui.fragments.qr.QrFragment;
import com.tellezo.ssm.ui.home.MainActivity;
import com.tellezo.ssm.ui.scan.ScanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends AppTest {
    /**
     * Incremented before each sign-in, so tests use 13700000001, 13700000002 and so on instead of
     * sharing one account.
     */
    private static int phones;
    private User user;
    private ActivityController<MainActivity> main;

    @Before
    public void shop() throws Exception {
        user = signIn("1370000" + String.format("%04d", ++phones));
        // The user must own a shop, since messages sends the shop id to the server.
        openShop(user);
    }

    @After
    public void close() {
        // Null when a test failed before building MainActivity.
        if (main != null) main.pause().stop().destroy();
    }

    private void messages(int count) {
        // The JSON uses single quotes and bare names, which Gson's lenient parser accepts. It
        // tells the server the shop's unread message count.
        server.review(new JsonParser().parse("{shopId:'" + user.getShopId() + "',messages:" + count + "}").getAsJsonObject());
    }

    private View home() {
        // The controller, not just the activity, is kept so tests can pause and resume it and
        // teardown can destroy it.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return tab(HomeFragment.class);
    }

    private View tab(Class<? extends Fragment> tab) {
        for (Fragment f : main.get().getSupportFragmentManager().getFragments())
            if (tab.isInstance(f)) return f.getView();
        // Fails the test at once if the tab's fragment was never added.
        throw new AssertionError("no " + tab.getSimpleName());
    }

    /** The bridge the page registers, as its scripts call it. */
    private static CommonJavaScript bridge(WebView page) {
        return (CommonJavaScript) shadowOf(page).getJavascriptInterface("QiBeiMFS");
    }

    @Test
    public void loadsTheHomePageAndShowsUnreadCappedAt99() {
        messages(5);
        View home = home();
        // The home tab loads the merchant home page as soon as the screen is set up.
        assertEquals("http://merchant-h5.shop.example/home", shadowOf((WebView) home.findViewById(R.id.mWebView)).getLastLoadedUrl());
        TextView badge = home.findViewById(R.id.msgNumTv);
        // The badge is filled asynchronously, so the test waits for it to show before reading the
        // count.
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("5", badge.getText().toString());

        messages(115);
        // Pausing and resuming makes the screen read the count again. 115 unread is then shown as
        // 99.
        main.pause().resume();
        waitFor(() -> "99".equals(badge.getText().toString()));
    }

    @Test
    public void pageBridgeAnswersThePageThatAsked() throws Exception {
        WebView home = home().findViewById(R.id.mWebView);
        // The QR button switches to the QR tab, whose fragment then holds its own WebView.
        main.get().findViewById(R.id.mQrCl).performClick();
        WebView qr = tab(QrFragment.class).findViewById(R.id.mWebView);

        // checklogin answers with the user's access token, loaded into the page that asked.
        bridge(qr).checklogin();
        assertEquals("javascript:login_success('" + user.getAccessToken() + "')", shadowOf(qr).getLastLoadedUrl());

        // a tab's scan is started by the home fragment and answers that tab
        bridge(qr).scan("onQr");
        // The result goes to MainActivity, which started the scan.
        shadowOf(main.get()).receiveResult(shadowOf(main.get()).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra("scan_method", "onQr").putExtra("scan_result", "1"));
        // Only the QR page gets the callback named in the result, with the scanned text quoted.
        assertEquals("javascript:onQr('1')", shadowOf(qr).getLastLoadedUrl());

        // Dialing uses ACTION_DIAL with a tel: URI, which opens the dialer without placing the
        // call.
        bridge(qr).callPhone("10086");
        Intent dial = nextActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());

        bridge(qr).openNewWeb("活动", "http://h5.example/event");
        Intent open = nextActivity();
        assertEquals(CommonWebActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("http://h5.example/event", open.getStringExtra(CommonWebActivity.EXTRA_WEB_LINK));
        assertEquals("活动", open.getStringExtra(CommonWebActivity.EXTRA_TITLE_NAME));
        // MainActivity is paused and stopped, as it would be behind the new screen, and is resumed
        // at the end of the test.
        main.pause().stop();
        CommonWebActivity web = Robolectric.buildActivity(CommonWebActivity.class, open).setup().get();
        WebView page = web.findViewById(R.id.mWebView);

        bridge(page).shareImg("店铺海报", "http://h5.example/poster.png");
        // Lets pending main-thread work run so the dialog fragment is attached before its tag is
        // looked up.
        waitFor(() -> true);
        assertTrue(((DialogFragment) web.getSupportFragmentManager().findFragmentByTag("shareImg")).getDialog().isShowing());
        // the store goes to WeChat as a mini program: the dialog closes once the SDK has the request
        bridge(page).shareStore("我的小店", "欢迎光临", "", "pages/shop?id=1001");
        waitFor(() -> true);
        // Taps the first platform row. The test then waits until the fragment is gone from the
        // manager, not just until the dialog is hidden.
        clickRow(((DialogFragment) web.getSupportFragmentManager().findFragmentByTag("shareStore")).getDialog()
                .findViewById(R.id.mRvSharePlatform), 0);
        waitFor(() -> web.getSupportFragmentManager().findFragmentByTag("shareStore") == null);

        // the scan is started by the page's own screen, which gets its result
        bridge(page).scan("onScan");
        ShadowActivity.IntentForResult started = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(0x8020, started.requestCode); // a fragment's request would carry its index
        Intent scan = started.intent;
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("onScan", scan.getStringExtra("scan_method"));
        shadowOf(web).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("scan_method", "onScan").putExtra("scan_result", "it's"));
        waitFor(() -> shadowOf(page).getLastLoadedUrl().startsWith("javascript:onScan("));
        // The apostrophe in it's is escaped as \' so the answer stays one JavaScript string. The
        // home tab's page is unchanged, so the answer reached only the asking page.
        assertEquals("javascript:onScan('it\\'s')", shadowOf(page).getLastLoadedUrl());
        assertEquals("http://merchant-h5.shop.example/home", shadowOf(home).getLastLoadedUrl());

        // so is the photo picker; the photo is uploaded and its URL goes to the page
        grantCameraAndStorage();
        bridge(page).uploadFile("licence");
        waitFor(() -> true);
        ((DialogFragment) web.getSupportFragmentManager().findFragmentByTag("UploadImgDialog"))
                .getDialog().findViewById(R.id.mTvTakePhoto).performClick();
        // The picked image is delivered as the camera result. The upload then runs against the
        // server, and the page is called with the field name and the stored file's URL.
        shadowOf(web).receiveResult(shadowOf(web).getNextStartedActivityForResult().intent, Activity.RESULT_OK, pickedImage());
        waitFor(() -> shadowOf(page).getLastLoadedUrl().startsWith("javascript:uploadFile("));
        String answer = shadowOf(page).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:uploadFile('licence','" + server.url() + "files/"));
        // Restarting and resuming MainActivity returns it to the resumed state that teardown's
        // pause expects.
        main.restart().resume();
    }

    @Test
    public void mineTabPhotoIsUploadedAndItsUrlGoesToThePage() throws Exception {
        grantCameraAndStorage();
        home();
        // Switches to the mine tab, whose page asks for the upload.
        main.get().findViewById(R.id.mMineCl).performClick();
        WebView mine = tab(MineFragment.class).findViewById(R.id.mWebView);

        bridge(mine).uploadFile("logo");
        waitFor(() -> true);
        ((DialogFragment) main.get().getSupportFragmentManager().findFragmentByTag("UploadImgDialog"))
                .getDialog().findViewById(R.id.mTvTakePhoto).performClick();
        // Here MainActivity started the picker, so the captured intent is answered back to it.
        shadowOf(main.get()).receiveResult(nextActivity(), Activity.RESULT_OK, pickedImage());
        waitFor(() -> shadowOf(mine).getLastLoadedUrl().startsWith("javascript:uploadFile("));
        String answer = shadowOf(mine).getLastLoadedUrl();
        // The URL must point under the server's files path and keep the .jpg extension.
        assertTrue(answer, answer.startsWith("javascript:uploadFile('logo','" + server.url() + "files/") && answer.endsWith(".jpg')"));
        // The upload's progress dialog must be closed once the URL has been answered.
        assertFalse(((ProgressDialog) ShadowDialog.getLatestDialog()).isShowing());
    }
}
