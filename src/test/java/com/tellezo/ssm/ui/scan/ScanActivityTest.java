/*
 * Robolectric tests for ScanActivity's gallery path: picture() writes a 200 by 200 PNG, either a
 * QR code of the given text or a blank image, into the app's cache directory. pick() opens the
 * scan screen with a "scan_method" extra, taps the toolbar button, answers the ACTION_GET_CONTENT
 * request with the file's Uri and waits for the screen to finish. A readable code is returned with
 * RESULT_OK together with the method it was opened with; a blank picture gives RESULT_CANCELED and
 * a toast.
 */
package com.tellezo.ssm.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tellezo.ssm.AppTest;
import com.tellezo.ssm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest extends AppTest {

    @Before
    public void grant() {
        grantCameraAndStorage();
    }

    /** A PNG picture of the QR code of text, or a blank picture when text is null. */
    private static File picture(String text) throws Exception {
        // new BitMatrix(200) is a 200 by 200 matrix with no bits set, so the picture comes out all
        // white.
        BitMatrix code = text == null ? new BitMatrix(200) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++)
            for (int y = 0; y < 200; y++) image.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
        File file = File.createTempFile("code", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Opens the scan screen as the home page does, taps 相册 and picks the picture. */
    private static Activity pick(File picture) {
        Activity scan = Robolectric.buildActivity(ScanActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ScanActivity.class).putExtra("scan_method", "onScan")).setup().get();
        scan.findViewById(R.id.tv_tool_bar_right).performClick();
        Intent gallery = shadowOf(scan).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // The gallery result carries only a file Uri in its data, as a picker would return.
        shadowOf(scan).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The screen finishes whether the decode works or not, so the same wait serves both cases.
        waitFor(scan::isFinishing);
        return scan;
    }

    @Test
    public void pickedPictureIsDecodedOrRefused() throws Exception {
        Activity scan = pick(picture("https://shop.example/pay?id=1001"));
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("https://shop.example/pay?id=1001", shadowOf(scan).getResultIntent().getStringExtra("scan_result"));
        // The scan_method extra is echoed back so the caller can tell which request the result
        // answers.
        assertEquals("onScan", shadowOf(scan).getResultIntent().getStringExtra("scan_method"));

        scan = pick(picture(null));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scan).getResultCode());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("识别失败"));
    }
}
