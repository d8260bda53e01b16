// Replacement of the unserved library httputil RxDownload: downloads a URL into a folder with OkHttp, in one connection, retrying on failure.
package com.hengda.zwf.httputil.download;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RxDownload {
    private static final RxDownload INSTANCE = new RxDownload();
    private final OkHttpClient client = new OkHttpClient();
    private Context context;
    private int maxThread = 1;
    private int maxRetryCount = 0;

    public static RxDownload getInstance() {
        return INSTANCE;
    }

    public RxDownload context(Context context) {
        this.context = context;
        return this;
    }

    /** Accepted; the download uses a single connection. */
    public RxDownload maxThread(int maxThread) {
        this.maxThread = maxThread;
        return this;
    }

    public RxDownload maxRetryCount(int maxRetryCount) {
        this.maxRetryCount = maxRetryCount;
        return this;
    }

    /** Saves url as savePath/saveName, emitting the sizes as the bytes arrive. */
    public Observable<DownloadStatus> download(final String url, final String saveName, final String savePath) {
        final int retries = maxRetryCount;
        return Observable.create(emitter -> {
            for (int attempt = 0; ; attempt++) {
                try {
                    fetch(url, new File(savePath, saveName), emitter);
                    emitter.onComplete();
                    return;
                } catch (IOException e) {
                    if (attempt >= retries || emitter.isDisposed()) {
                        emitter.tryOnError(e);
                        return;
                    }
                }
            }
        });
    }

    private void fetch(String url, File file, ObservableEmitter<DownloadStatus> emitter) throws IOException {
        file.getParentFile().mkdirs();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + url);
            ResponseBody body = response.body();
            long total = Math.max(0, body.contentLength()), done = 0;
            emitter.onNext(new DownloadStatus(total, 0));
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[16 * 1024];
                for (int n; (n = in.read(buf)) != -1 && !emitter.isDisposed(); ) {
                    out.write(buf, 0, n);
                    done += n;
                    emitter.onNext(new DownloadStatus(total, done));
                }
            }
        }
    }
}
