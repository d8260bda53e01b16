/*
 * Tests MainActivity's tab switching, the screens its intent extras open, the back-to-exit rule
 * and the app update dialog. open builds each activity with an optional serializable extra and
 * records its controller so teardown destroys every instance, and page finds a tab fragment's
 * WebView shadow. The update tests point the system property ssm.standin.update at a temporary
 * file, which the server then offers as the new version. They clear it in finally so later tests
 * see no update.
 */
package com.tellezo.ssm.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.mwy.baselibrary.utils.SDCardUtil;
import com.tellezo.ssm.AppTest;
import com.tellezo.ssm.R;
import com.tellezo.ssm.UserProxy;
import com.tellezo.ssm.bean.PushBean;
import com.tellezo.ssm.bean.ShopCheckBean;
import com.tellezo.ssm.javascript.CommonJavaScript;
import com.tellezo.ssm.ui.common_web.CommonWebActivity;
import com.tellezo.ssm.ui.fragments.mine.MineFragment;
import com.tellezo.ssm.ui.fragments.qr.QrFragment;
import com.tellezo.ssm.ui.main_logic.status.StateActivity;
import com.tellezo.ssm.view.dialog.UpdateDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    private final List<ActivityController<MainActivity>> opened = new ArrayList<>();

    /** Its home tab serves the page bridge's events until it is destroyed, as on a device. */
    @After
    public void destroyOpened() {
        // Each screen is paused before it is stopped and destroyed, the lifecycle order Android
        // expects.
        for (ActivityController<MainActivity> main : opened) main.pause().stop().destroy();
    }

    private MainActivity open(String extra, java.io.Serializable value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // A null extra name opens the screen with no extras.
        if (extra != null) intent.putExtra(extra, value);
        opened.add(Robolectric.buildActivity(MainActivity.class, intent).setup());
        // The controller added last is the one just built.
        return opened.get(opened.size() - 1).get();
    }

    private static ShadowWebView page(MainActivity main, Class<? extends Fragment> tab) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return shadowOf((WebView) f.getView().findViewById(R.id.mWebView));
        }
        // Fails the test when the tab's fragment was never added.
        throw new AssertionError("no " + tab.getSimpleName());
    }

    @Test
    public void tabsSwitchToTheirPages() throws Exception {
        signIn("13600000001");
        MainActivity main = open(null, null);
        // the signature the server answers is kept with the user
        waitFor(() -> !UserProxy.getInstance().getUser(main).getImSig().isEmpty());
        ViewPager pager = main.findViewById(R.id.mContainer);
        // Pager pages 0, 1 and 2 are the home, QR and mine tabs, and each loads its own URL and
        // registers the bridge.
        assertEquals(0, pager.getCurrentItem());
        main.findViewById(R.id.mQrCl).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("http://merchant-h5.shop.example/qr-code", page(main, QrFragment.class).getLastLoadedUrl());
        assertTrue(page(main, QrFragment.class).getJavascriptInterface("QiBeiMFS") instanceof CommonJavaScript);
        main.findViewById(R.id.mMineCl).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("http://merchant-h5.shop.example/my", page(main, MineFragment.class).getLastLoadedUrl());
        assertTrue(page(main, MineFragment.class).getJavascriptInterface("QiBeiMFS") instanceof CommonJavaScript);
        main.findViewById(R.id.mHomeCl).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void extrasOpenStateAndPushPages() throws Exception {
        signIn("13600000002");
        ShopCheckBean bean = new ShopCheckBean();
        bean.setShopId("1");
        // A shop-check bean in the extras sends the user straight to the state screen, with the
        // bean passed along.
        open("shopCheckBean", bean);
        Intent state = nextActivity();
        assertEquals(StateActivity.class.getName(), state.getComponent().getClassName());
        assertEquals("1", ((ShopCheckBean) state.getSerializableExtra("shopCheckBean")).getShopId());

        PushBean push = new PushBean();
        push.setType("1");
        push.setUrl("http://merchant-h5.shop.example/notice");
        open("pushBean", push);
        // Push type "1" opens nothing, while type "2" opens the web screen on the push's URL.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        push.setType("2");
        open("pushBean", push);
        Intent web = nextActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(push.getUrl(), web.getStringExtra(CommonWebActivity.EXTRA_WEB_LINK));
    }

    @Test
    public void backTwiceExits() throws Exception {
        signIn("13600000003");
        MainActivity main = open(null, null);
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press only warns that another press exits. The second finishes the
        // activity.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("再按一次退出"));
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    /** The update dialog the main screen shows a signed-in user with storage granted, while the stand-in offers a file. */
    private Dialog updateDialog(String phone) throws Exception {
        signIn(phone);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = open(null, null);
        // A one-element array lets the lambda hand the dialog back, since a lambda cannot assign a
        // local variable.
        Dialog[] dialog = new Dialog[1];
        waitFor(() -> {
            UpdateDialog f = (UpdateDialog) main.getSupportFragmentManager().findFragmentByTag("UpdateDialog");
            // The fragment and its dialog appear asynchronously, so all three checks must hold in
            // the same poll.
            return f != null && (dialog[0] = f.getDialog()) != null && dialog[0].isShowing();
        });
        return dialog[0];
    }

    @Test
    public void updateOfferedByServerIsDownloadedAndInstalled() throws Exception {
        File apk = File.createTempFile("ssm-update", ".apk");
        byte[] content = new byte[100_000];
        // Seeding Random with 1 makes the 100000 bytes the same on every run, so the saved file
        // can be compared byte for byte.
        new java.util.Random(1).nextBytes(content);
        Files.write(apk.toPath(), content);
        System.setProperty("ssm.standin.update", apk.getPath());
        try {
            Dialog dialog = updateDialog("13600000004");
            // The dialog announces a new version and shows its cancel icon.
            assertEquals("发现新版本", ((TextView) dialog.findViewById(R.id.update_contentTv)).getText().toString());
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.update_cancle_iv).getVisibility());

            TextView button = dialog.findViewById(R.id.update_btn);
            button.performClick();
            // The button's label turns to install once the download has finished.
            waitFor(() -> "安装".equals(button.getText().toString()));
            // The apk is expected under the app's SD-card cache path, keeping the file name the
            // server offered.
            File saved = new File(SDCardUtil.getSDCardCachePath(RuntimeEnvironment.getApplication()), apk.getName());
            waitFor(() -> {
                try {
                    return Arrays.equals(content, Files.readAllBytes(saved.toPath()));
                } catch (IOException e) {
                    return false;
                }
            });
            // Installing is an ACTION_VIEW intent with the Android package MIME type, pointing at
            // the cached file.
            Intent install = nextActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertTrue(install.getData().toString().endsWith("/cache/" + apk.getName()));
            Thread.sleep(500); // a second download of the same tap would have ended by now
            waitFor(() -> true);
            // No second install intent may follow, so a single tap starts only one download.
            assertNull("one tap, one download", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            // Cleared even on failure, so other tests see no update offer.
            System.clearProperty("ssm.standin.update");
            apk.delete();
        }
    }

    @Test
    public void failedDownloadOffersARetry() throws Exception {
        File apk = File.createTempFile("ssm-update", ".apk");
        System.setProperty("ssm.standin.update", apk.getPath());
        try {
            Dialog dialog = updateDialog("13600000005");
            // Deleting the file after the dialog has shown makes the download itself fail.
            apk.delete(); // the server no longer has the file
            TextView button = dialog.findViewById(R.id.update_btn);
            button.performClick();
            waitFor(() -> "重试".equals(button.getText().toString()));
            assertTrue(ShadowToast.showedToast("下载失败"));
            // After the failure the label reads retry, a download-failed toast has shown, and the
            // button stays enabled for another attempt.
            assertTrue(button.isEnabled());
        } finally {
            System.clearProperty("ssm.standin.update");
        }
    }
}
