/*
 * Writes one value to the private preferences file share_data. The typed put method is picked from
 * the runtime class of the value.
 */
package com.mwy.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores simple values in the app's shared preferences.
 */
public class SPUtils {

    public static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // Any other type, Double and null included, is stored as its String.valueOf text: 1.5d
            // becomes "1.5" and null becomes "null".
            editor.putString(key, String.valueOf(object));
        }
        // apply updates memory at once, writes to disk in the background and reports no result.
        editor.apply();
    }
}
