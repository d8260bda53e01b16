// Replacement of the unserved library ZXingLite 1.1.x: camera parameter helpers.
package com.king.zxing.camera;

import android.hardware.Camera;

import java.util.List;

public final class CameraConfigurationUtils {
    /** Turns the torch on or off when the camera supports that flash mode. */
    public static void setTorch(Camera.Parameters parameters, boolean on) {
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        List<String> supported = parameters.getSupportedFlashModes();
        if (supported != null && supported.contains(mode)) parameters.setFlashMode(mode);
    }
}
