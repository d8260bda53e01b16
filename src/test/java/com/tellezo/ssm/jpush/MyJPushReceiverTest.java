/*
 * Sends the broadcast that a custom push message arrives as, and checks the whole receive path.
 * The app must post exactly one notification showing the push's title and message. A tap on it
 * must fire a broadcast to NotificationClickReceiver carrying a PushBean built from the extras
 * JSON and the message id.
 */
package com.tellezo.ssm.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.tellezo.ssm.AppTest;
import com.tellezo.ssm.bean.PushBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class MyJPushReceiverTest extends AppTest {

    @Test
    public void messagePostsANotificationThatOpensThroughTheClickReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_TITLE, "审核结果")
                .putExtra(JPushInterface.EXTRA_MESSAGE, "您的店铺已通过审核")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"2\",\"url\":\"http://h5.example/notice\"}")
                .putExtra(JPushInterface.EXTRA_MSG_ID, "m1"));
        // The condition already holds, but waitFor still idles the main looper once, which is
        // where the broadcast is delivered.
        waitFor(() -> true);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("审核结果", shadowOf(notification).getContentTitle().toString());
        assertEquals("您的店铺已通过审核", shadowOf(notification).getContentText().toString());

        // The content intent must be a broadcast PendingIntent, and its saved intent is what the
        // click receiver will get on a tap.
        assertTrue(shadowOf(notification.contentIntent).isBroadcast());
        Intent click = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationClickReceiver.class.getName(), click.getComponent().getClassName());
        PushBean push = (PushBean) click.getSerializableExtra("pushBean");
        assertEquals("2", push.getType());
        assertEquals("http://h5.example/notice", push.getUrl());
        assertEquals("m1", push.getMsgId());
    }
}
