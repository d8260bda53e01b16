// Stand-in for the camera device of the unserved library ZXingLite 1.1.x: an opened android.hardware.Camera.
package com.king.zxing.camera;

import android.hardware.Camera;

public class OpenCamera {
    private final Camera camera;

    OpenCamera(Camera camera) {
        this.camera = camera;
    }

    public Camera getCamera() {
        return camera;
    }
}
