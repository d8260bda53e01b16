/*
 * Robolectric tests for PickActivity, which shows a list, finishes with RESULT_OK and returns the
 * tapped item under "extra_pick_activity_item". A list can be passed in the intent with a title,
 * or named by a type extra for bank or category, in which case the rows come from the server once
 * a user is signed in. tap() checks the shown rows, taps one and returns the answer.
 */
package com.tellezo.ssm.ui.pick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tellezo.ssm.AppTest;
import com.tellezo.ssm.R;
import com.tellezo.ssm.bean.BankListBean;
import com.tellezo.ssm.bean.CategoryBean;
import com.tellezo.ssm.bean.Pick;
import com.tellezo.ssm.bean.PickBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PickActivityTest extends AppTest {

    private static PickActivity open(Intent intent) {
        // setClass is applied to the caller's intent, so its extras are kept and only the target
        // is fixed.
        return Robolectric.buildActivity(PickActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), PickActivity.class))
                .setup().get();
    }

    /** Waits for the rows, checks the names shown, taps one and returns what the screen answers. */
    private static Pick tap(PickActivity pick, int position, String... names) {
        RecyclerView list = pick.findViewById(R.id.pickRlv);
        // The number of names passed is also the row count waited for, so a list with extra or
        // missing rows fails here.
        waitFor(() -> list.getAdapter().getItemCount() == names.length);
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) row(list, i).findViewById(R.id.mTvItemName)).getText().toString());
        }
        clickRow(list, position);
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        return (Pick) shadowOf(pick).getResultIntent().getSerializableExtra("extra_pick_activity_item");
    }

    @Test
    public void localListReturnsTheTappedItem() {
        ArrayList<Pick> list = new ArrayList<>();
        list.add(new PickBean("门店租赁", "0", false));
        list.add(new PickBean("自购", "1", false));
        PickActivity pick = open(new Intent().putExtra("extra_pick_activity_title", "门店类型").putExtra("extra_pick_activity_list", list));
        assertEquals("门店类型", ((TextView) pick.findViewById(R.id.tv_tool_bar_title)).getText().toString());
        // Row 1 is the second local item, whose code is "1".
        Pick item = tap(pick, 1, "门店租赁", "自购");
        assertEquals("1", item.getCode());
    }

    @Test
    public void bankAndCategoryListsComeFromTheServer() throws Exception {
        signIn("13600000001");
        Pick bank = tap(open(new Intent().putExtra("extra_pick_activity_type", "extra_pick_activity_type_bank")), 2,
                "中国工商银行", "中国农业银行", "中国银行", "中国建设银行", "招商银行");
        assertTrue(bank instanceof BankListBean.BankBean);
        assertEquals("中国银行", bank.getName());
        Pick category = tap(open(new Intent().putExtra("extra_pick_activity_type", "extra_pick_activity_type_category")), 1,
                "汽车销售", "汽车维修", "汽车美容", "汽车配件");
        // Position 1 of the category list carries category id 2.
        assertEquals(2, ((CategoryBean) category).getCategoryId());
    }
}
