/*
 * Runs an address picker. A location client posts fixes every 2000 ms, each of which moves a
 * single marker, and the first fix also zooms the map to level 17. Whenever a camera move
 * finishes, the map centre is reverse geocoded; if the search field holds text, the result
 * replaces that text and the stored latitude and longitude. Pressing Enter, and once at start-up
 * the text passed in, forward geocodes the field, moves the camera to the first match and stores
 * its coordinates. The confirm button returns the field text with whichever coordinates the last
 * successful search stored.
 */
package com.tellezo.ssm.ui.map;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.mwy.baselibrary.Listener.OnSingleClickListener;
import com.mwy.baselibrary.utils.KeyboardUtil;
import com.tellezo.ssm.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Map screen for picking an address. It returns the text in the search field plus the latitude and
 * longitude of the place last found for it (by a forward geocode, or the map centre whose address a
 * reverse geocode put in the field) as string extras "address", "latitude" and "longitude".
 */
public class MapActivity extends AppCompatActivity implements LocationSource,
        AMapLocationListener, AMap.OnMapClickListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener {


    /**
     * Map obtained from mMapView in onCreate; every marker, camera move and map listener goes
     * through it.
     */
    private AMap mAMap;
    /**
     * The current location marker; setMarket removes the previous one before adding a new one.
     */
    private Marker mGPSMarker;
    private MapView mMapView;
    /**
     * Created and started in initLoc, then stopped and destroyed in onDestroy, which relies on
     * initLoc having run in onCreate.
     */
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Receives only the first successful fix, because later fixes skip the isFirstLoc branch.
     */
    private OnLocationChangedListener mListener = null;
    /**
     * Cleared by the first successful fix, so the zoom to 17 and the hand-off to mListener happen
     * only once.
     */
    private boolean isFirstLoc = true;
    private EditText mSearchAddressEt;
    /**
     * Shared by the forward search (getLatlng) and the reverse search (getAddressByLatlng); both
     * report back through this activity's listener methods.
     */
    GeocodeSearch geocodeSearch;
    private Toolbar mToolbar;
    private TextView mTitleTv;
    private TextView mRightTv;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mMapView.onCreate gets the saved state before getMap is called, and geocodeSearch is
        // created before the start-up getLatlng call at the end uses it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        mMapView = findViewById(R.id.map);
        mSearchAddressEt = findViewById(R.id.mSearchAddressEt);
        // Pre-fills the field with the address the caller passed; that text is geocoded once at
        // the end of onCreate.
        mSearchAddressEt.setText(getIntent().getStringExtra("address"));
        // The toolbar views are looked up with com.baidu.ocr.ui resource ids, so activity_map must
        // contain views with those ids or the setText calls below fail.
        mToolbar = findViewById(com.baidu.ocr.ui.R.id.tool_bar);
        mTitleTv = findViewById(com.baidu.ocr.ui.R.id.tv_tool_bar_title);
        mRightTv = findViewById(com.baidu.ocr.ui.R.id.tv_tool_bar_right);
        mTitleTv.setText("选择定位");
        mToolbar.setNavigationOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onBackPressed();
            }
        });
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setText("确定");
        mRightTv.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // An empty field shows a toast and returns early, so no result is set and the
                // activity stays open.
                if (TextUtils.isEmpty(mSearchAddressEt.getText().toString())) {
                    ToastUtils.show("请输入实际经营地址");
                    return;
                }
                Intent intent = new Intent();
                // latitude and longitude are set by a successful forward geocode or by the reverse
                // geocode that fills the field. Without one they are null, and a search that finds
                // nothing leaves the previous pair in place.
                intent.putExtra("address", mSearchAddressEt.getText().toString()).putExtra("latitude", latitude).putExtra("longitude", longitude);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        //显示地图
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        UiSettings settings = mAMap.getUiSettings();
        // Making this activity the map's location source means the map hands it a listener through
        // activate and takes it back through deactivate.
        mAMap.setLocationSource(this);
        // Each finished camera move reverse geocodes the new centre through onCameraChangeFinish.
        mAMap.setOnCameraChangeListener(this);
        //不显示默认的定位图层
        mAMap.setMyLocationEnabled(false);
        settings.setMyLocationButtonEnabled(true);//显示默认的定位按钮
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.radiusFillColor(android.R.color.transparent);
        myLocationStyle.strokeColor(android.R.color.transparent);
        mAMap.setMyLocationStyle(myLocationStyle);
        //设置定位监听
        initLoc();
        mSearchAddressEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Returning true consumes every Enter key event, both down and up; only the
                    // down event searches, and only with text in the field.
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    if (TextUtils.isEmpty(mSearchAddressEt.getText().toString())) {
                        ToastUtils.show("请输入地址");
                        return true;
                    }
                    getLatlng(mSearchAddressEt.getText().toString());
                    return true;
                }
                return false;
            }
        });
        // Unlike the Enter key path, this start-up search runs without the empty-field check.
        getLatlng(mSearchAddressEt.getText().toString());
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)    //状态栏字体设为深色
                .statusBarColor(R.color.white)
                .init();              //必须调用方可应用以上所配置的参数
    }

    /**
     * Requests a repeating high-accuracy fix every 2000 ms with address lookup and with mock
     * locations disallowed, then starts it. Each result arrives in onLocationChanged on this
     * activity until onDestroy stops the client.
     */
    private void initLoc() {
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        // 设置定位回调监听
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();//声明AMapLocationClientOption对象

        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mLocationOption.setNeedAddress(true);//设置是否返回地址信息
        mLocationOption.setOnceLocation(false);//设置是否只定位一次
        mLocationOption.setWifiActiveScan(true); //设置是否强制刷新WIFI
        mLocationOption.setMockEnable(false);//设置不允许模拟位置
        mLocationOption.setInterval(2000); //设置定位间隔,单位毫秒
        mLocationClient.setLocationOption(mLocationOption);//给定位客户端对象设置定位参数
        mLocationClient.startLocation();//启动定位
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                aMapLocation.getLatitude();//获取纬度
                aMapLocation.getLongitude();//获取经度
                aMapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定位时间
                Date date = new Date(aMapLocation.getTime());
                df.format(date);
                aMapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                aMapLocation.getCountry();//国家信息
                aMapLocation.getProvince();//省信息
                aMapLocation.getCity();//城市信息
                aMapLocation.getDistrict();//城区信息
                aMapLocation.getStreet();//街道信息
                aMapLocation.getStreetNum();//街道门牌号信息
                aMapLocation.getCityCode();//城市编码
                aMapLocation.getAdCode();//地区编码
                // Blank title and snippet, so setMarket opens no info window for location fixes.
                setMarket(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), "", "");
                if (isFirstLoc) {
                    isFirstLoc = false;
                    mAMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                    // mListener is set only once the map has called activate().
                    if (mListener != null) {
                        mListener.onLocationChanged(aMapLocation);
                    }
                }
            } else {
                String errText = "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo();
                Log.e("AmapError", errText);
                Toast.makeText(getApplicationContext(), "定位失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Stored as decimal strings built with "" + double; for example, 30.25 becomes "30.25".
     */
    private String latitude;
    private String longitude;

    /**
     * Sends an asynchronous forward geocode of the trimmed text with "29" as the city argument.
     * Nothing changes here; the answer arrives later in onGeocodeSearched.
     */
    private void getLatlng(String addrres) {
        GeocodeQuery query = new GeocodeQuery(addrres.trim(), "29");//第一个参数表示地址名，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        this.mListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        this.mListener = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView has to receive the activity's lifecycle calls; onPause, onSaveInstanceState
        // and onDestroy below forward theirs as well.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        // Hides the soft keyboard the search field may have opened when the screen leaves the
        // foreground.
        KeyboardUtil.closeInputKeyboard(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Updates are stopped before the client is destroyed, so no further fixes are delivered to
        // this finished activity.
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        mAMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        mAMap.clear();
    }


    private MarkerOptions getMarkOptions(LatLng latLng) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory
                .fromAsset("BLUE2d.png"));
        markerOptions.position(latLng);
        markerOptions.period(60);
        return markerOptions;
    }

    private void getAddressByLatlng(LatLng latLng) {
        //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // Reverse geocode within a radius of 100 around the point, in the "autonavi" coordinate
        // type; the answer arrives in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 100, "autonavi");
        geocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // A failed search (no result or no address) leaves the field and coordinates unchanged.
        // The text only replaces the field when the field is non-empty, so a field the user
        // cleared stays empty; the coordinates follow the text to the searched point.
        if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null || result.getRegeocodeAddress() == null) {
            return;
        }
        String address = result.getRegeocodeAddress().getFormatAddress();
        if (!TextUtils.isEmpty(mSearchAddressEt.getText().toString())) {
            mSearchAddressEt.setText(address);
            // The coordinates come from the query, which holds the camera target that was
            // searched, not from the returned address.
            LatLonPoint point = result.getRegeocodeQuery().getPoint();
            this.latitude = "" + point.getLatitude();
            this.longitude = "" + point.getLongitude();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // Non-success codes show a toast, leaving the field and coordinates unchanged.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                // Only the first match is used; any further matches are ignored.
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                double latitude = address.getLatLonPoint().getLatitude();
                double longitude = address.getLatLonPoint().getLongitude();
                address.getAdcode();
                Log.e("地理编码", "" + address.getAdcode());
                Log.e("纬度latitude", "" + latitude);
                Log.e("经度longititude", "" + longitude);
                this.latitude = "" + latitude;
                this.longitude = "" + longitude;
                LatLng latLng = new LatLng(latitude, longitude);
                // Centres the map on the match before placing the marker there.
                mAMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                setMarket(latLng, "", "");
            } else {
                ToastUtils.show("地址名出错");
                // A successful search with no match also empties the field, and later reverse
                // geocodes then leave it empty because onRegeocodeSearched fills only a non-empty
                // field.
                mSearchAddressEt.setText("");
            }
        } else {
            ToastUtils.show("地址查询失败");
        }
    }

    /**
     * Adds a draggable marker with the location_marker image, anchored at (0.5, 0.7), so the
     * target point sits 70% of the way down the icon. The LatLng is set first, and then the marker
     * is placed by pixels at the map view's current centre; for example, a 1080x1600 view gives
     * (540, 800). The info window opens only when the snippet is non-empty.
     */
    private void setMarket(LatLng latLng, String title, String snippet) {
        if (mGPSMarker != null) {
            mGPSMarker.remove();
        }
        this.getWindowManager();
        int x = mMapView.getWidth() / 2;
        int y = mMapView.getHeight() / 2;
        MarkerOptions options = new MarkerOptions();
        options.draggable(true);//标记是否可拖拽
        BitmapDescriptor bitmapDescriptor =
                BitmapDescriptorFactory.fromBitmap(BitmapFactory.
                        decodeResource(this.getResources(), R.mipmap.location_marker));
        options.icon(bitmapDescriptor)
                .anchor(0.5f, 0.7f);
        mGPSMarker = mAMap.addMarker(options);
        mGPSMarker.setPosition(latLng);
        mGPSMarker.setTitle(title);
        mGPSMarker.setSnippet(snippet);
        mGPSMarker.setPeriod(60);
        mGPSMarker.setPositionByPixels(x, y);
        if (!TextUtils.isEmpty(snippet)) {
            mGPSMarker.showInfoWindow();
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng latLng = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
        getAddressByLatlng(latLng);
    }
}
