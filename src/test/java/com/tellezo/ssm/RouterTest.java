/*
 * Drives Router.routerToMain through a table of review status and step pairs. For each pair it
 * checks which screen opens and what that screen carries. It then checks that the two closed-shop
 * statuses open nothing and show a toast. Each call is followed by reading exactly one started
 * intent, so every launch is consumed before the next row.
 */
package com.tellezo.ssm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.tellezo.ssm.bean.ShopCheckBean;
import com.tellezo.ssm.ui.home.MainActivity;
import com.tellezo.ssm.ui.main_logic.AccountInfoActivity;
import com.tellezo.ssm.ui.main_logic.BusinessLicenseInfoActivity;
import com.tellezo.ssm.ui.main_logic.ContactInfoActivity;
import com.tellezo.ssm.ui.main_logic.ExtraInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    @Test
    public void routesByReviewStatusAndStep() {
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Rows are {reviewStatus, step, expected screen}. Status -1 picks the form screen from the
        // step (0 to 3), and -2 goes to the first form whatever the step. Every other listed
        // status opens the main screen, even with step 2.
        Object[][] table = {
                {-2, 3, BusinessLicenseInfoActivity.class},
                {-1, 0, BusinessLicenseInfoActivity.class},
                {-1, 1, ContactInfoActivity.class},
                {-1, 2, AccountInfoActivity.class},
                {-1, 3, ExtraInfoActivity.class},
                {0, 4, MainActivity.class}, {1, 4, MainActivity.class}, {2, 2, MainActivity.class}, {3, 4, MainActivity.class},
                {4, 4, MainActivity.class}, {5, 4, MainActivity.class}, {8, 4, MainActivity.class},
        };
        for (Object[] row : table) {
            ShopCheckBean bean = new ShopCheckBean();
            bean.setReviewStatus((Integer) row[0]);
            bean.setStep((Integer) row[1]);
            bean.setShopId("1001");
            Router.INSTANCE.routerToMain(from, bean);
            Intent next = shadowOf(app).getNextStartedActivity();
            String where = "status " + row[0] + " step " + row[1];
            assertEquals(where, ((Class<?>) row[2]).getName(), next.getComponent().getClassName());
            ShopCheckBean carried = (ShopCheckBean) next.getSerializableExtra("shopCheckBean");
            if (row[0].equals(4) || row[0].equals(5)) {
                assertNull(where, carried); // signed and open shops: no review state to show
            } else if (row[2] == MainActivity.class) {
                assertEquals(where, (int) (Integer) row[0], carried.getReviewStatus());
            }
            // Only the last form screen is expected to get the shop id as its own extra.
            if (row[2] == ExtraInfoActivity.class) assertEquals("1001", next.getStringExtra("shopId"));
        }
        String[][] closed = {{"6", "此店铺已关闭"}, {"7", "此店铺已作废"}};
        for (String[] row : closed) {
            ShopCheckBean bean = new ShopCheckBean();
            bean.setReviewStatus(Integer.parseInt(row[0]));
            Router.INSTANCE.routerToMain(from, bean);
            // Nothing is started for statuses 6 and 7; the only sign is the toast, whose text is
            // matched per status.
            assertNull(shadowOf(app).getNextStartedActivity());
            assertEquals(row[1], ShadowToast.getTextOfLatestToast());
        }
    }
}
