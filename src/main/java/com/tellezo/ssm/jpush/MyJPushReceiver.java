/*
 * Turns JPush custom-message broadcasts into system notifications. onReceive reads the title and
 * message from the broadcast extras, falling back to fixed text for each. It parses the extras
 * JSON into a PushBean with Gson, copies the title, content and message id onto it, and passes it
 * to pushNotification. On Android O and later that method registers the high-importance channel
 * and builds the notification in NotificationForO; older versions build it inline. Both paths wrap
 * the PushBean in a broadcast PendingIntent to NotificationClickReceiver, so a tap is handled
 * there. mContext is captured on the first onReceive and used by every helper.
 */
package com.tellezo.ssm.jpush;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.tellezo.ssm.R;
import com.tellezo.ssm.bean.PushBean;

public class MyJPushReceiver extends BroadcastReceiver {

    private static final String TAG = "MyJPushReceiverMsg";
    /**
     * Set from the first context onReceive sees; the notification helpers read it, so they only
     * work after onReceive has stored it.
     */
    private Context mContext = null;
    /**
     * Used both when registering the channel and when building O+ notifications, so the
     * notification lands in the channel that createNotificationChannel registered.
     */
    private final String CHANNELID = "channelid";
    private final String CHANNELNAME = "notice";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mContext == null) {
            mContext = context;
        }
        // Only pass-through messages are handled; any other JPush action delivered here is
        // ignored.
        if (intent.getAction().equals(JPushInterface.ACTION_MESSAGE_RECEIVED)) {
            Bundle bundle = intent.getExtras();
//          透传内容用于指定特定事件或页面，可自定义为 json 格式
            String title = "摩贩生";
            // The title falls back to the fixed default when the bundle is missing or the title
            // extra is null or empty; the message below follows the same rule.
            if (bundle != null && !TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_TITLE))) {
                title = bundle.getString(JPushInterface.EXTRA_TITLE);
            }
            String msg_content = "摩贩生";
            if (bundle != null && !TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_MESSAGE))) {
                msg_content = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            }
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            String msgId = bundle == null ? "" : bundle.getString(JPushInterface.EXTRA_MSG_ID);
            if (!TextUtils.isEmpty(msg_content)) {
                try {
                    Gson gson = new Gson();
                    // extras is the JSON the sender attached; Gson returns null for a null or
                    // empty string, so no notification is shown, and malformed JSON throws into
                    // the catch below.
                    PushBean pushBean = gson.fromJson(extras, PushBean.class);
                    if (pushBean != null) {
                        pushBean.setTitle(title);
                        pushBean.setMsg_content(msg_content);
                        pushBean.setMsgId(msgId);
                        pushNotification(pushBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 显示推送通知，点击后交给 NotificationClickReceiver 处理
     */
    private void pushNotification(PushBean pushBean) {
        // Channels exist from API 26; re-registering an existing channel id keeps the importance
        // the user set, so the check in NotificationForO still sees the user's choice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(CHANNELID, CHANNELNAME, NotificationManager.IMPORTANCE_HIGH);
            NotificationForO(pushBean);
        } else {
            NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            //设置通知消息
            NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext);
            //通知在通知栏上的标题
            builder.setTicker(pushBean.getTitle());
            //消息标题
            String messageTitle = TextUtils.isEmpty(pushBean.getTitle()) ? "" : pushBean.getTitle();
            builder.setContentTitle(messageTitle);
            //消息内容
            String messageContent = TextUtils.isEmpty(pushBean.getMsg_content()) ? "" : pushBean.getMsg_content();
            builder.setContentText(messageContent);
            builder.setAutoCancel(true);
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
            builder.setLargeIcon(bitmap);
            builder.setSmallIcon(R.mipmap.ic_launcher);
//          必须使用PendingIntent，否则点击通知栏没有响应
            Intent intent = new Intent(mContext, NotificationClickReceiver.class);
            intent.putExtra("pushBean", pushBean);
            // The request code comes from the current time cast to int. Because extras are not
            // part of PendingIntent matching, reusing one code with flags 0 would return the
            // earlier PendingIntent carrying the earlier PushBean.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, (int) System.currentTimeMillis(), intent, 0);
            builder.setContentIntent(pendingIntent);
            //默认通知消息声音是否跟随手机
            builder.setDefaults(Notification.DEFAULT_ALL);
            Notification notification = builder.build();
            // A time-based id makes each push a new notification instead of replacing the last
            // one; only pushes in the same millisecond would share an id.
            manager.notify((int) System.currentTimeMillis(), notification);
        }
    }

    /**
     * Builds the notification on CHANNELID for API 26+, relying on createNotificationChannel
     * having run first so getNotificationChannel finds the channel.
     */
    public void NotificationForO(PushBean pushBean) {
        NotificationManager mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = mNotificationManager.getNotificationChannel(CHANNELID);
            if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {//如果用户主动把渠道关闭了
                Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, mContext.getPackageName());
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, channel.getId());
                // NEW_TASK is required because mContext is a receiver context rather than an
                // activity; the notification is still posted below even when the channel is off.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        }
        Intent intent = new Intent(mContext, NotificationClickReceiver.class);
        intent.putExtra("pushBean", pushBean);
        // Same time-based request code as the pre-O branch, so each notification keeps its own
        // PushBean.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, (int) System.currentTimeMillis(), intent, 0);
        //通过builder 设置 smallIcon channelId whe contentIntent  就会自动切换成 适配8.0
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNELID)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // Null or empty title and content become empty strings before they are set on the builder.
        String messageTitle = TextUtils.isEmpty(pushBean.getTitle()) ? "" : pushBean.getTitle();
        String messageContent = TextUtils.isEmpty(pushBean.getMsg_content()) ? "" : pushBean.getMsg_content();
        builder.setContentTitle(messageTitle)
                .setContentText(messageContent);

        Notification notification = builder.build();
        mNotificationManager.notify((int) System.currentTimeMillis(), notification);
    }

    /**
     * The annotation only affects lint; callers must check SDK_INT >= O themselves, as
     * pushNotification does.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(String channelId, String channelName, int importance) {
        // The importance passed here applies only when the channel is first created.
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }

}
