// Stand-in for the camera device of the unserved library ZXingLite 1.1.x: opens and releases the camera; no preview, no frame decoding.
package com.king.zxing.camera;

import android.hardware.Camera;
import android.view.SurfaceHolder;

public class CameraManager {
    private OpenCamera openCamera;

    /** Opens the back camera if there is one; without a camera getOpenCamera() stays null. */
    public void openDriver(SurfaceHolder holder) {
        if (openCamera != null) return;
        try {
            // The holder is ignored, so no preview starts.
            Camera camera = Camera.open();
            if (camera != null) openCamera = new OpenCamera(camera);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public OpenCamera getOpenCamera() {
        return openCamera;
    }

    public void closeDriver() {
        if (openCamera != null) {
            openCamera.getCamera().release();
            openCamera = null;
        }
    }
}
