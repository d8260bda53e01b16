// Replacement of the unserved library ToastUtils (com.hjq:toast): shows Android Toasts.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private static Application sApp;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void init(Application application) {
        sApp = application;
    }

    /** Shows text as a short Toast on the main thread; null shows nothing. */
    public static void show(final CharSequence text) {
        if (text == null) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(sApp, text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(sApp, text, Toast.LENGTH_SHORT).show());
        }
    }
}
