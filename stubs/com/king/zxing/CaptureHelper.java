// Replacement of the unserved library ZXingLite 1.1.x: holds the scan options and the camera of a CaptureActivity (camera is a stand-in, no preview).
package com.king.zxing;

import android.app.Activity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.king.zxing.camera.CameraManager;

public class CaptureHelper {
    private final Activity activity;
    private final CameraManager cameraManager = new CameraManager();
    private SurfaceHolder surfaceHolder;
    /**
     * These four options are only stored here. In ZXingLite they switch the beep and the vibration
     * on a result, the decoding of rotated codes, and whether scanning goes on after a result.
     */
    private boolean playBeep, vibrate, supportVerticalCode, continuousScan;

    public CaptureHelper(Activity activity) {
        this.activity = activity;
    }

    /** Takes the holder of the first SurfaceView in the activity's layout, if any. */
    public void onCreate() {
        SurfaceView surfaceView = findSurfaceView(activity.findViewById(android.R.id.content));
        if (surfaceView != null) surfaceHolder = surfaceView.getHolder();
    }

    public void onDestroy() {
        cameraManager.closeDriver();
    }

    private static SurfaceView findSurfaceView(View view) {
        if (view instanceof SurfaceView) return (SurfaceView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SurfaceView found = findSurfaceView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private void initCamera(SurfaceHolder holder) {
        cameraManager.openDriver(holder);
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public CaptureHelper playBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    public CaptureHelper supportVerticalCode(boolean supportVerticalCode) {
        this.supportVerticalCode = supportVerticalCode;
        return this;
    }

    public CaptureHelper continuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
        return this;
    }
}
