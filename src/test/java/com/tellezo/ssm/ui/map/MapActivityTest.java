/*
 * Robolectric tests for MapActivity, which takes a start address in its "address" extra and
 * returns the chosen address with its latitude and longitude. The first test covers an address the
 * map cannot place: the field is cleared, Enter searches once per key press, and an empty field
 * can neither be searched nor confirmed. The second test feeds a location fix straight into
 * onLocationChanged, pans the map and checks that the field and the result follow the map's
 * centre. It then destroys the activity to check that its location service connection is released.
 */
package com.tellezo.ssm.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.tellezo.ssm.AppTest;
import com.tellezo.ssm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Picking a located address runs through step 1's test; here, an address that names no place, and a panned map. */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest extends AppTest {

    private static void enter(EditText field) {
        // A full press is a down event and an up event; the test relies on the two together giving
        // one search.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> true);
    }

    @Test
    public void unknownAddressIsClearedAndAnEmptyFieldIsRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class).putExtra("address", "不存在的地方");
        MapActivity a = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        // The address is looked up as the activity starts, so the toast is already there once
        // setup() returns.
        assertEquals("地址名出错", ShadowToast.getTextOfLatestToast());
        EditText field = a.findViewById(R.id.mSearchAddressEt);
        assertEquals("", field.getText().toString());

        // one press of Enter searches once; on an empty field it only asks for an address
        field.setText("不存在的地方");
        // Toasts are counted from here, so each Enter can be checked to add exactly one.
        int toasts = ShadowToast.shownToastCount();
        enter(field);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("地址名出错", ShadowToast.getTextOfLatestToast());
        // The failed search emptied the field, so this second press hits the empty-field check.
        enter(field);
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.tv_tool_bar_right).performClick();
        assertEquals("请输入实际经营地址", ShadowToast.getTextOfLatestToast());
        // Confirming with no address shows a toast and leaves the screen open.
        assertFalse(a.isFinishing());
    }

    @Test
    public void pannedMapNamesAndLocatesItsCentre() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class).putExtra("address", "北京市朝阳区");
        ActivityController<MapActivity> controller = Robolectric.buildActivity(MapActivity.class, intent).setup();
        MapActivity a = controller.get();
        waitFor(() -> true);
        // a location fix arrives before the map has asked for one
        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(0);
        fix.setLatitude(39.92);
        fix.setLongitude(116.48);
        // The fix is passed to the listener method directly rather than through the location
        // client.
        a.onLocationChanged(fix);

        EditText field = a.findViewById(R.id.mSearchAddressEt);
        ((MapView) a.findViewById(R.id.map)).getMap().moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(22.541009, 114.05096)));
        // Moving the camera is what renames the field; the wait ends once the new centre's address
        // is shown.
        waitFor(() -> "广东省深圳市福田区".equals(field.getText().toString()));
        a.findViewById(R.id.tv_tool_bar_right).performClick();
        Intent result = shadowOf(a).getResultIntent();
        assertEquals("广东省深圳市福田区", result.getStringExtra("address"));
        // Coordinates come back as strings; 22.541009 parsed and compared within 0.001 matches
        // 22.541.
        assertEquals(22.541, Double.parseDouble(result.getStringExtra("latitude")), 0.001);
        assertEquals(114.051, Double.parseDouble(result.getStringExtra("longitude")), 0.001);

        // leaving the screen ends the location updates
        controller.pause().stop().destroy();
        // After destroy, exactly one service connection has been unbound.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size() == 1);
    }
}
