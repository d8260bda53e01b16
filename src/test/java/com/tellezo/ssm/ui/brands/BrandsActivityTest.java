/*
 * Tests the brand picker in both modes against the four brands the test server lists. Single
 * select must finish on the first tap and return the tapped brand. Multi select must tick the
 * brands passed in, refuse to finish with nothing picked, and return the picks in the order they
 * were tapped.
 */
package com.tellezo.ssm.ui.brands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tellezo.ssm.AppTest;
import com.tellezo.ssm.R;
import com.tellezo.ssm.bean.BrandsBean.BreadDTOListBean;
import com.tellezo.ssm.view.WaveSideBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrandsActivityTest extends AppTest {
    /**
     * Counts opened pickers so each one signs up with its own phone number.
     */
    private static int phones;

    /** Opens the picker as a signed-in user and waits for the brands the stand-in lists (奥迪 | 宝马 奔驰 | 丰田). */
    private static RecyclerView open(Intent intent, Activity[] opened) throws Exception {
        // The first call signs in as 13500000001, the second as 13500000002.
        signIn("1350000" + String.format("%04d", ++phones));
        opened[0] = Robolectric.buildActivity(BrandsActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), BrandsActivity.class)).setup().get();
        RecyclerView list = opened[0].findViewById(R.id.mMainBrandRlv);
        // Brands arrive asynchronously, so the looper runs until all four rows are bound.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        return list;
    }

    private static boolean ticked(RecyclerView list, int position) {
        // A row counts as picked when its tick image is visible.
        return row(list, position).findViewById(R.id.mIvItemselect).getVisibility() == View.VISIBLE;
    }

    @Test
    public void singleSelectReturnsTheTappedBrand() throws Exception {
        Activity[] brands = new Activity[1];
        RecyclerView list = open(new Intent(), brands);
        // The side bar shows only the initials the list actually has, in order, not the full
        // alphabet.
        assertEquals(Arrays.asList("A", "B", "F"), ((WaveSideBarView) brands[0].findViewById(R.id.mWaveSideBarView)).getLetters());
        assertEquals("奔驰", ((TextView) row(list, 2).findViewById(R.id.tv_menu_item)).getText().toString());
        clickRow(list, 2);
        assertTrue(brands[0].isFinishing());
        BreadDTOListBean brand = (BreadDTOListBean) shadowOf(brands[0]).getResultIntent().getSerializableExtra("extra_pick_activity_item");
        assertEquals(3, brand.getBrandId());
        assertEquals("奔驰", brand.getNameCh());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void multiSelectStartsFromThePreselectionAndReturnsTheList() throws Exception {
        BreadDTOListBean bmw = new BreadDTOListBean();
        bmw.setBrandId(2);
        Activity[] brands = new Activity[1];
        RecyclerView list = open(new Intent().putExtra("extra_type", "multi_select")
                .putExtra("pick_list", new ArrayList<>(Arrays.asList(bmw))), brands);
        // The preselected brand is matched by brand id alone: the bean passed in has only id 2,
        // and row 1 is ticked.
        assertTrue(ticked(list, 1));
        assertFalse(ticked(list, 0));

        View confirm = brands[0].findViewById(R.id.tv_tool_bar_right);
        clickRow(list, 1);
        // Tapping a ticked row unticks it, which empties the selection.
        assertFalse(ticked(list, 1));
        confirm.performClick();
        assertFalse("nothing picked: the screen stays", brands[0].isFinishing());

        clickRow(list, 3);
        clickRow(list, 0);
        Thread.sleep(1000); // the confirm button takes one tap a second
        confirm.performClick();
        assertTrue(brands[0].isFinishing());
        List<BreadDTOListBean> picked = (List<BreadDTOListBean>) shadowOf(brands[0]).getResultIntent()
                .getSerializableExtra("extra_pick_activity_result_list");
        // Results follow tap order, not list order, because row 3 was tapped before row 0.
        assertEquals(Arrays.asList("丰田", "奥迪"), Arrays.asList(picked.get(0).getNameCh(), picked.get(1).getNameCh()));
        assertEquals(2, picked.size());
    }
}
