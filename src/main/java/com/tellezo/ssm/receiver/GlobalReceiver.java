/*
 * Handles app-wide broadcasts by action. An update notice is only consumed. A logout notice shows
 * its optional "msg" extra, clears the stored user and opens the login screen. Both cases call
 * abortBroadcast, which keeps lower-priority receivers from getting the broadcast when it is sent
 * ordered.
 */
package com.tellezo.ssm.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.tellezo.ssm.UserProxy;
import com.tellezo.ssm.ui.login.LoginActivity;

public class GlobalReceiver extends BroadcastReceiver {
    public static final String ACTION_APP_NEED_UPDATE = "ACTION_APP_NEED_UPDATE";
    public static final String ACTION_APP_LOGIN_OUT = "ACTION_APP_LOGIN_OUT";
    public static final String ACTION_APP_BIND_PHONE = "ACTION_APP_BIND_PHONE";

    @Override
    public void onReceive(Context context, Intent intent) {

        switch (intent.getAction()) {
            case ACTION_APP_NEED_UPDATE: {
                abortBroadcast();
            }
            break;
            case ACTION_APP_LOGIN_OUT: {
                String msg = intent.getStringExtra("msg");
                if(!TextUtils.isEmpty(msg))
                ToastUtils.show(msg);

                UserProxy.getInstance().removeUserData();
                Intent intent2 = new Intent(context, LoginActivity.class);
                // NEW_TASK is required to start an Activity from a receiver's context, and
                // CLEAR_TOP removes any screens stacked above an existing login screen.
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent2);
                abortBroadcast();
            }
            break;
        }
    }
}
