/*
 * Robolectric tests for ShareDialog, shown on a MainActivity that each test builds for a newly
 * signed-in user with a shop and destroys afterwards. A dialog is created with a share bean and a
 * list of platforms, shown under a tag, and tap() finds it by that tag and taps a row of its
 * platform list. The tests read the outcome from ShareAction.getLastShare, the clipboard, a
 * caller's listener or the toast shown. They also cover a mini program share whose loading dialog
 * is closed when the screen stops, and an image share asked for through CommonJavaScript.shareImg.
 */
package com.tellezo.ssm.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;

import com.tellezo.ssm.AppTest;
import com.tellezo.ssm.R;
import com.tellezo.ssm.bean.ShareBean;
import com.tellezo.ssm.bean.User;
import com.tellezo.ssm.javascript.CommonJavaScript;
import com.tellezo.ssm.listener.MyUMShareListener;
import com.tellezo.ssm.ui.home.MainActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest extends AppTest {
    /**
     * A static counter, since JUnit makes a new instance per test; each user gets a phone number
     * starting "1360000".
     */
    private static int phones;
    private ActivityController<MainActivity> main;

    /** The main screen of a signed-in user with a shop, where the page asks for shares. */
    @Before
    public void openMain() throws Exception {
        User user = signIn("1360000" + String.format("%04d", ++phones));
        openShop(user);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> true);
    }

    @After
    public void close() {
        // Taking the activity through pause, stop and destroy ends each test with the screen torn
        // down.
        main.pause().stop().destroy();
    }

    /** Taps the platform at position in the dialog shown under tag. */
    private void tap(String tag, int position) {
        waitFor(() -> true);
        // Each dialog is found by the tag it was shown under, so tags must differ between dialogs
        // shown in one test.
        DialogFragment dialog = (DialogFragment) main.get().getSupportFragmentManager().findFragmentByTag(tag);
        clickRow((RecyclerView) dialog.getDialog().findViewById(R.id.mRvSharePlatform), position);
        waitFor(() -> true);
    }

    @Test
    public void linkGoesToWeChatOrTheClipboard() {
        ShareBean link = new ShareBean();
        link.setTitle("我的小店");
        link.setUrl("http://h5.example/shop/1001");
        link.setDescription("欢迎光临");
        // Rows follow the order of the types passed: WEIXIN at 0, COPY_LINK at 1.
        ShareDialog.newInstance(link, MY_SHARE_TYPE.WEIXIN, MY_SHARE_TYPE.COPY_LINK).show(main.get().getSupportFragmentManager(), "link");
        tap("link", 0);
        ShareAction shared = ShareAction.getLastShare();
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
        assertEquals("http://h5.example/shop/1001", shared.getWeb().toUrl());
        assertEquals("我的小店", shared.getWeb().getTitle());
        assertEquals("欢迎光临", shared.getWeb().getDescription());
        // A completed WeChat share ends with a success toast.
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        ShareDialog.newInstance(link, MY_SHARE_TYPE.WEIXIN, MY_SHARE_TYPE.COPY_LINK).show(main.get().getSupportFragmentManager(), "copy");
        tap("copy", 1);
        ClipboardManager clipboard = (ClipboardManager) main.get().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://h5.example/shop/1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // a caller's own listener hears the share's end
        SHARE_MEDIA[] heard = new SHARE_MEDIA[1];
        ShareDialog.newInstance(link, MY_SHARE_TYPE.WEIXIN).setMyUMShareListener(new MyUMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA media) {
                heard[0] = media;
            }
        }).show(main.get().getSupportFragmentManager(), "own");
        tap("own", 0);
        assertEquals(SHARE_MEDIA.WEIXIN, heard[0]);
    }

    @Test
    public void miniProgramShareEndsAfterTheScreenIsLeft() {
        ShareBean store = new ShareBean();
        store.setTitle("我的小店");
        store.setUrl("pages/shop?id=1001");
        store.setThumb("");
        ShareDialog.newInstance(2, store, MY_SHARE_TYPE.WX_MINI_PROGRAM).show(main.get().getSupportFragmentManager(), "store");
        waitFor(() -> true);
        DialogFragment dialog = (DialogFragment) main.get().getSupportFragmentManager().findFragmentByTag("store");
        // The row is tapped without tap()'s trailing wait, so the loading dialog can be caught
        // while it is still showing.
        clickRow((RecyclerView) dialog.getDialog().findViewById(R.id.mRvSharePlatform), 0);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // the user leaves while the cover loads
        main.pause().saveInstanceState(new Bundle()).stop();
        waitFor(() -> !loading.isShowing());
        main.restart().resume();
        // After returning, the dialog's fragment has been removed and no share goes on.
        waitFor(() -> main.get().getSupportFragmentManager().findFragmentByTag("store") == null);
    }

    @Test
    public void pageImageIsSharedToWeChat() {
        new CommonJavaScript().shareImg("店铺海报", "http://h5.example/poster.png");
        // shareImg shows its dialog under the "shareImg" tag; row 0 is WeChat.
        tap("shareImg", 0);
        ShareAction shared = ShareAction.getLastShare();
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
        assertEquals("店铺海报", shared.getText());
        // The page's text becomes the share text and its URL the shared image's URL.
        assertEquals("http://h5.example/poster.png", shared.getImage().getImageUrl());
    }
}
