/*
 * UMeng share callback that passes a fixed message for each stage (start, result, error and
 * cancel) to L.i; onError also prints the throwable's stack trace, and no state is kept.
 */
package com.tellezo.ssm.listener;

import com.mwy.baselibrary.utils.L;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class MyUMShareListener implements UMShareListener {
    @Override
    public void onStart(SHARE_MEDIA share_media) {
        L.i("share onStart");
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        L.i("share onResult");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        L.i("share onError");
        throwable.printStackTrace();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        L.i("share onCancel");
    }
}
