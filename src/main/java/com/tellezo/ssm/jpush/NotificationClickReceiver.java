/*
 * Handles taps on notifications posted by MyJPushReceiver, whose PendingIntent carries a PushBean
 * under "pushBean". It first reports the open to JPush with the message id. If ApplicationUtils
 * reports this package on top, type "1" goes to MyService for a shop-status check and any other
 * type opens the bean's url in CommonWebActivity. Otherwise SplashActivity is started with the
 * PushBean. judgeRunningTask scans up to 100 running tasks for one whose base activity is
 * MainActivity.
 */
package com.tellezo.ssm.jpush;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

import com.mwy.baselibrary.utils.ApplicationUtils;
import com.tellezo.ssm.bean.PushBean;
import com.tellezo.ssm.ui.common_web.CommonWebActivity;
import com.tellezo.ssm.ui.splash.SplashActivity;

public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushBean pushBean = (PushBean) intent.getSerializableExtra("pushBean");
        // Broadcasts without the extra are ignored.
        if (pushBean != null) {
            JPushInterface.reportNotificationOpened(context, pushBean.getMsgId());
            boolean topActivity = ApplicationUtils.isTopActivity(context, ApplicationUtils.getPackgeName(context));
            if (topActivity) {
                // Only type "1" goes through MyService, which acts on that same value in
                // onHandleIntent.
                if (pushBean.getType().equals("1")) {
                    Intent intent1 = new Intent(context, MyService.class);
                    intent1.putExtra("extra_type", pushBean.getType());
                    context.startService(intent1);
                } else {
                    Intent intent2 = new Intent(context, CommonWebActivity.class);
                    intent2.putExtra("webLink", pushBean.getUrl());
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);
                }
            } else {
                //应用不在前台，从启动页打开
                Intent intent2 = new Intent(context, SplashActivity.class);
                intent2.putExtra("pushBean", pushBean);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent2);
            }
        }
    }

    private boolean judgeRunningTask(Context context) {
        boolean isExist = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // From API 21 the system returns only this app's own tasks, which is enough to look for
        // MainActivity; each base class name is logged at error level.
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo info : runningTasks) {
            Log.e("run", info.baseActivity.getClassName());
            if ("com.tellezo.ssm.ui.home.MainActivity".equals(info.baseActivity.getClassName())) {
                isExist = true;//判断MainActivity是否存在
                break;
            }
        }
        return isExist;
    }
}
