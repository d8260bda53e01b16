package com.tellezo.ssm.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Device helpers; gotoPermission opens this app's system settings page so the user can grant a
 * permission that was denied for good.
 */
public class DeviceInfoUtils {
    /**
     * Eager singleton that holds no state.
     */
    private static final DeviceInfoUtils INSTANCE = new DeviceInfoUtils();

    public static DeviceInfoUtils getInstance() {
        return INSTANCE;
    }

    public void gotoPermission(Context context) {
        // The "package" URI opens this app's own details page rather than the list of all apps.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // Callers pass the application context, so the page needs a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
