package com.mwy.baselibrary.utils;

import android.content.Context;

import java.io.File;

/**
 * The app's folders on external storage (internal storage when there is none), created on demand.
 */
public class SDCardUtil {

    /**
     * The app's root folder, or null when it cannot be created.
     */
    public static File initAppSDCardPath(Context context) {
        // Null when external storage is unavailable; from API 19 these app folders need no storage
        // permission and go away on uninstall.
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        return base.exists() || base.mkdirs() ? base : null;
    }

    /**
     * Folder for images, ending with a separator so a file name can be appended.
     */
    public static String getSDCardImgCachePath(Context context) {
        return dir(context, "img");
    }

    /**
     * Folder for downloads and other cached files, ending with a separator.
     */
    public static String getSDCardCachePath(Context context) {
        return dir(context, "cache");
    }

    private static String dir(Context context, String name) {
        File dir = new File(initAppSDCardPath(context), name);
        // Repeated calls leave an existing folder as it is.
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
