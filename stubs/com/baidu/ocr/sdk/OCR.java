// Plain stand-in for the OCR service Baidu OCR: no recognition; the words are read from the PNG text chunks (tEXt/zTXt/iTXt) of the image itself.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.InflaterInputStream;

public class OCR {
    private static final OCR INSTANCE = new OCR();
    private static final byte[] PNG_SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};
    private final Handler main = new Handler(Looper.getMainLooper());

    public static OCR getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Succeeds at once on the main thread with an empty token and checks no key, whereas the real
     * SDK contacts Baidu's server to obtain a token and reports failure through onError.
     */
    public void initAccessToken(final OnResultListener<AccessToken> listener, Context context) {
        main.post(() -> listener.onResult(new AccessToken()));
    }

    /** Fields name, idNumber, address, ethnic, signDate, expiryDate from the chunks of those names. */
    public void recognizeIDCard(final IDCardParams params, final OnResultListener<IDCardResult> listener) {
        try {
            // The image is read on the calling thread and only the answer is posted to the main
            // thread. The real SDK sends the image to the recognition service instead and does not
            // use the PNG's own chunks.
            Map<String, String> words = readTextChunks(params.getImageFile());
            final IDCardResult result = new IDCardResult(params.getIdCardSide(), words, toJson(words));
            main.post(() -> listener.onResult(result));
        } catch (IOException | JSONException e) {
            final OCRError error = new OCRError(e.getMessage(), e);
            main.post(() -> listener.onError(error));
        }
    }

    /** words_result holds every text chunk of the image under its keyword. */
    public void recognizeBusinessLicense(final OcrRequestParams params, final OnResultListener<OcrResponseResult> listener) {
        try {
            // The licence fields are whatever keywords the chunks carry, not the fixed field set
            // the real service recognises in a licence image.
            final OcrResponseResult result = new OcrResponseResult(toJson(readTextChunks(params.getImageFile())));
            main.post(() -> listener.onResult(result));
        } catch (IOException | JSONException e) {
            final OCRError error = new OCRError(e.getMessage(), e);
            main.post(() -> listener.onError(error));
        }
    }

    private static String toJson(Map<String, String> words) throws JSONException {
        JSONObject result = new JSONObject();
        for (Map.Entry<String, String> e : words.entrySet()) {
            result.put(e.getKey(), new JSONObject().put("words", e.getValue()));
        }
        return new JSONObject().put("words_result", result).put("words_result_num", words.size()).toString();
    }

    /** Keyword to text of each PNG text chunk; empty when the file is no PNG. */
    static Map<String, String> readTextChunks(File file) throws IOException {
        Map<String, String> out = new LinkedHashMap<>();
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            byte[] signature = new byte[8];
            in.readFully(signature);
            if (!Arrays.equals(signature, PNG_SIGNATURE)) return out;
            while (true) {
                byte[] data = new byte[in.readInt()];
                byte[] type = new byte[4];
                in.readFully(type);
                in.readFully(data);
                in.readInt(); // CRC
                String chunk = new String(type, StandardCharsets.US_ASCII);
                if (chunk.equals("IEND")) break;
                int k = indexOf(data, 0);
                if (k < 0) continue;
                String keyword = text(Arrays.copyOfRange(data, 0, k));
                if (chunk.equals("tEXt")) {
                    out.put(keyword, text(Arrays.copyOfRange(data, k + 1, data.length)));
                } else if (chunk.equals("zTXt")) {
                    out.put(keyword, text(inflate(Arrays.copyOfRange(data, k + 2, data.length))));
                } else if (chunk.equals("iTXt")) {
                    boolean compressed = data[k + 1] != 0;
                    int lang = indexOf(data, k + 3);
                    int start = indexOf(data, lang + 1) + 1;
                    byte[] text = Arrays.copyOfRange(data, start, data.length);
                    out.put(keyword, new String(compressed ? inflate(text) : text, StandardCharsets.UTF_8));
                }
            }
        } catch (EOFException e) {
            // a short or cut-off file: keep the chunks read so far
        }
        return out;
    }

    private static int indexOf(byte[] data, int from) {
        for (int i = from; i < data.length; i++) if (data[i] == 0) return i;
        return -1;
    }

    /** UTF-8 when the bytes are valid UTF-8 (so Chinese keywords and words work), else Latin-1 as PNG specifies. */
    private static String text(byte[] bytes) {
        try {
            return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes)).toString();
        } catch (CharacterCodingException e) {
            return new String(bytes, StandardCharsets.ISO_8859_1);
        }
    }

    private static byte[] inflate(byte[] bytes) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new InflaterInputStream(new java.io.ByteArrayInputStream(bytes))) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
