// Plain stand-in for the camera screen of the OCR service Baidu OCR: the user picks an image, which is copied to the output path.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CameraActivity extends Activity {
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String KEY_NATIVE_ENABLE = "nativeEnable";
    public static final String KEY_NATIVE_MANUAL = "nativeEnableManual";
    public static final String CONTENT_TYPE_ID_CARD_FRONT = "IDCardFront";
    public static final String CONTENT_TYPE_ID_CARD_BACK = "IDCardBack";
    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(pick, PICK_IMAGE);
        }
    }

    /** RESULT_OK with the content type once the image is at the output path; otherwise RESULT_CANCELED. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE) return;
        setResult(RESULT_CANCELED);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The native quality-control keys are never read here. The picked image is copied byte
            // for byte, not cropped to a card frame as the library's camera screen does.
            File out = new File(getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH));
            out.getParentFile().mkdirs();
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
                setResult(RESULT_OK, new Intent().putExtra(KEY_CONTENT_TYPE, getIntent().getStringExtra(KEY_CONTENT_TYPE)));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
