// Replacement of the unserved library ZXingLite 1.1.x: base scan screen; its camera is a stand-in, so results come only through onResultCallback.
package com.king.zxing;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.king.zxing.camera.CameraManager;

public class CaptureActivity extends AppCompatActivity {
    private CaptureHelper mCaptureHelper;

    public int getLayoutId() {
        return 0;
    }

    public int getIvTorchId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the library, there is no default layout: subclasses must return one.
        setContentView(getLayoutId());
        mCaptureHelper = new CaptureHelper(this);
        mCaptureHelper.onCreate();
    }

    public CaptureHelper getCaptureHelper() {
        return mCaptureHelper;
    }

    public CameraManager getCameraManager() {
        return mCaptureHelper.getCameraManager();
    }

    /** A decoded code; true means the subclass has handled it. */
    public boolean onResultCallback(String result) {
        return false;
    }

    @Override
    public void onDestroy() {
        mCaptureHelper.onDestroy();
        super.onDestroy();
    }
}
