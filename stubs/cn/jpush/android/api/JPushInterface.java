// Plain stand-in for the push service JPush: its intent constants and open reporting; nothing is pushed by itself.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";

    /** There is no push server to tell; the open is only logged. */
    public static void reportNotificationOpened(Context context, String msgId) {
        Log.d("JPushInterface", "notification opened: " + msgId);
    }
}
