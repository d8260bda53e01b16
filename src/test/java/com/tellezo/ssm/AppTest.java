package com.tellezo.ssm;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tellezo.ssm.bean.User;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import server.StandInServer;

/**
 * The app as it joins itself, against the stand-in server on a loopback port.
 */
public abstract class AppTest {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 0 lets the system pick a free port. Its URL reaches the app through the
        // ssm.base.url system property.
        server = StandInServer.start(0);
        System.setProperty("ssm.base.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        // One server serves every test of a class and stops after the last one.
        server.stop();
    }

    /** An exception that reaches the main thread's handler ends the app on a device; here it ends the test. */
    @Before
    public void crashEndsTheTest() {
        // Only the current thread gets this handler; a crash there becomes a test failure with the
        // cause attached.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> {
            throw new AssertionError("the app crashed", e);
        });
    }

    @After
    public void defaultCrashHandler() {
        // null restores default handling, so this handler does not outlive the test.
        Thread.currentThread().setUncaughtExceptionHandler(null);
    }

    /** Runs the main looper until the condition holds: answers and timers come from other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        // Gives up after 15 seconds.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Runs everything posted to the main looper so far, such as callbacks from network
            // threads.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Gives the other threads time to post before the next check.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more pass runs tasks posted at the moment the condition came true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The permissions the app asks for before it opens the camera or the photo picker. */
    protected static void grantCameraAndStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Waits for the next activity the app starts. */
    protected static Intent nextActivity() {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each started activity is seen
        // once. The array carries it out of the lambda.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Posts a JSON body to the stand-in as the app would and returns the answer's envelope. */
    protected static JsonObject post(String path, String json, String token) throws IOException {
        Request.Builder request = new Request.Builder().url(server.url() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        // The token is the raw header value, with no scheme. Sign-up calls pass null and send no
        // header.
        if (token != null) request.header("Authorization", token);
        String body = new OkHttpClient().newCall(request.build()).execute().body().string();
        return new JsonParser().parse(body).getAsJsonObject();
    }

    /** Opens the user's shop on the stand-in (an empty step 1) and stores the user with its shopId. */
    protected static void openShop(User user) throws IOException {
        // The shopId comes from respBody, and the user is saved again so the app sees it.
        user.setShopId(post("firstCommit", "{}", user.getAccessToken()).getAsJsonObject("respBody").get("shopId").getAsString());
        UserProxy.getInstance().setUser(MyApplication.getInstance(), user);
    }

    /** Registers the phone on the stand-in and stores the signed-in user, as a finished registration leaves it. */
    protected static User signIn(String phone) throws IOException {
        post("smsAuthCodeSend", "{\"phone\":\"" + phone + "\"}", null);
        // The code is read back from the server's record of the last SMS sent to this phone, as if
        // the user typed it.
        JsonObject answer = post("register", "{\"verifyCode\":\"" + server.lastSmsCode(phone)
                + "\",\"password\":\"pw\",\"userType\":\"2\",\"username\":\"" + phone + "\",\"type\":\"phone\"}", null);
        User user = MyApplication.getInstance().gson.fromJson(answer.get("respBody"), User.class);
        user.setPhone(phone);
        UserProxy.getInstance().setUser(MyApplication.getInstance(), user);
        return user;
    }

    /** Lays the list out as on screen and returns the row shown at position. */
    protected static View row(RecyclerView list, int position) {
        // Fixed 1080 x 1920 px layout. findViewHolderForAdapterPosition gives null for rows not
        // laid out, so the position must fit in that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lays the list out and taps the row at position, as the user does. */
    protected static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    /** The image picker's answer: a small picture file the user picked. */
    protected static Intent pickedImage() throws IOException {
        File file = File.createTempFile("picked", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        return new Intent().setData(Uri.fromFile(file));
    }

    /** A PNG carrying words as text chunks (keyword, text, ...): what the stand-in OCR recognises in it. */
    protected static File png(String... words) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        // Words must come in pairs (keyword, text). The extra pass at i == words.length writes the
        // closing IEND chunk with no data.
        for (int i = 0; i <= words.length; i += 2) {
            byte[] type = (i < words.length ? "tEXt" : "IEND").getBytes("US-ASCII");
            byte[] data = i < words.length ? (words[i] + "\0" + words[i + 1]).getBytes("UTF-8") : new byte[0];
            // Each chunk is length, type, data, CRC; the CRC covers type and data but not the
            // length.
            java.util.zip.CRC32 crc = new java.util.zip.CRC32();
            crc.update(type);
            crc.update(data);
            // ByteBuffer writes big-endian, the order PNG uses for the length and the CRC.
            out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
            out.write(type);
            out.write(data);
            out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
        }
        File file = File.createTempFile("image", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        Files.write(file.toPath(), out.toByteArray());
        return file;
    }

    /** Runs the OCR camera the app started, picks the image there and hands the camera's answer back. */
    protected static void answerCamera(android.app.Activity from, Intent started, File image) {
        // The camera is built from the intent the app sent, so it sees the same extras.
        android.app.Activity camera = org.robolectric.Robolectric.buildActivity(
                com.baidu.ocr.ui.camera.CameraActivity.class, started).setup().get();
        // Answers the camera's own picker with the image, then hands the camera's result back to
        // the screen that started it.
        shadowOf(camera).receiveResult(shadowOf(camera).getNextStartedActivity(), android.app.Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image)));
        shadowOf(from).receiveResult(started, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }
}
