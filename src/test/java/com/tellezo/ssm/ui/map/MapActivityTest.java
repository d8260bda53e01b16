package com.tellezo.ssm.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.tellezo.ssm.AppTest;
import com.tellezo.ssm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * AMap's geocoding service is not reachable here: its answer is handed to the screen's listener as AMap would
 * hand it over (the map view itself runs, logging its failed network calls).
 */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest extends AppTest {

    private static MapActivity open(String address) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class).putExtra("address", address);
        return Robolectric.buildActivity(MapActivity.class, intent).setup().get();
    }

    private static GeocodeResult found(LatLonPoint... points) {
        java.util.List<GeocodeAddress> list = new java.util.ArrayList<>();
        for (LatLonPoint p : points) {
            GeocodeAddress place = new GeocodeAddress();
            place.setLatLonPoint(p);
            list.add(place);
        }
        return new GeocodeResult(null, list);
    }

    @Test
    public void confirmReturnsTheAddressWithTheGeocodedCoordinates() {
        MapActivity a = open("北京市 北京市 朝阳区");
        EditText field = a.findViewById(R.id.mSearchAddressEt);
        assertEquals("北京市 北京市 朝阳区", field.getText().toString());
        a.onGeocodeSearched(found(new LatLonPoint(39.9, 116.4)), AMapException.CODE_AMAP_SUCCESS);
        field.setText("北京市朝阳区建国路1号");

        a.findViewById(R.id.tv_tool_bar_right).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        assertEquals("北京市朝阳区建国路1号", result.getStringExtra("address"));
        assertEquals("39.9", result.getStringExtra("latitude"));
        assertEquals("116.4", result.getStringExtra("longitude"));
    }

    @Test
    public void unknownAddressIsClearedAndAnEmptyFieldIsRefused() {
        MapActivity a = open("不存在的地方");
        a.onGeocodeSearched(found(), AMapException.CODE_AMAP_SUCCESS);
        assertEquals("地址名出错", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) a.findViewById(R.id.mSearchAddressEt)).getText().toString());

        a.findViewById(R.id.tv_tool_bar_right).performClick();
        assertEquals("请输入实际经营地址", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }
}
