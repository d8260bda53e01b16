/*
 * Calls NotificationClickReceiver.onReceive directly and checks where a tap leads in three steps
 * run in order. With no running task it opens splash and passes the bean on. With the main screen
 * on top, a type "1" push starts MyService. A type "2" push then opens the web screen on the
 * push's url.
 */
package com.tellezo.ssm.jpush;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tellezo.ssm.AppTest;
import com.tellezo.ssm.bean.PushBean;
import com.tellezo.ssm.ui.common_web.CommonWebActivity;
import com.tellezo.ssm.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class NotificationClickReceiverTest extends AppTest {

    /**
     * Builds the same bean each time except for its type, which is what the routing is tested on.
     */
    private static void click(String type) {
        PushBean push = new PushBean();
        push.setType(type);
        push.setUrl("http://h5.example/notice");
        push.setMsgId("m1");
        Application app = RuntimeEnvironment.getApplication();
        new NotificationClickReceiver().onReceive(app, new Intent(app, NotificationClickReceiver.class).putExtra("pushBean", push));
    }

    @Test
    public void clickRoutesByForegroundAndType() {
        Application app = RuntimeEnvironment.getApplication();
        click("1");
        Intent splash = nextActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("1", ((PushBean) splash.getSerializableExtra("pushBean")).getType());

        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, "com.tellezo.ssm.ui.home.MainActivity");
        // Makes the main screen appear as the top activity, the state the receiver is expected to
        // read as the app being in the foreground.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        click("1");
        // Read at once without waiting, so the service must be started within onReceive.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(MyService.class.getName(), service.getComponent().getClassName());
        assertEquals("1", service.getStringExtra("extra_type"));

        click("2");
        Intent web = nextActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://h5.example/notice", web.getStringExtra(CommonWebActivity.EXTRA_WEB_LINK));
    }
}
