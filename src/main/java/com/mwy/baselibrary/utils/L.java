/*
 * Sends info and debug messages to Logcat under the fixed tag baselibrary, unless the two-argument
 * d names its own tag.
 */
package com.mwy.baselibrary.utils;

import android.util.Log;

/**
 * Short log calls under one tag.
 */
public class L {

    private static final String TAG = "baselibrary";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
