package com.tellezo.ssm.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.tellezo.ssm.AppTest;
import com.tellezo.ssm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Picking a located address runs through step 1's test; here, an address that names no place. */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest extends AppTest {

    @Test
    public void unknownAddressIsClearedAndAnEmptyFieldIsRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class).putExtra("address", "不存在的地方");
        MapActivity a = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        assertEquals("地址名出错", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) a.findViewById(R.id.mSearchAddressEt)).getText().toString());

        a.findViewById(R.id.tv_tool_bar_right).performClick();
        assertEquals("请输入实际经营地址", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }
}
