/*
 * Runs a barcode and QR scanning screen on top of a capture base activity and hands the decoded
 * text back to the caller as an activity result. onCreate reads the optional title, tips and
 * scan_method extras, configures the capture helper and requests camera and storage permissions.
 * Once they are granted, the helper's private camera setup is run again by reflection after a
 * short timer. A code comes either from the live camera through onResultCallback or from a gallery
 * image decoded on a background thread in onActivityResult. Both paths end in returnScanResult,
 * which sets the result and finishes.
 */
package com.tellezo.ssm.ui.scan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.TextView;

import com.baidu.ocr.ui.R;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.king.zxing.CaptureActivity;
import com.king.zxing.ViewfinderView;
import com.king.zxing.camera.CameraConfigurationUtils;
import com.king.zxing.util.CodeUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mwy.baselibrary.utils.L;
import com.mwy.baselibrary.utils.RxSchedulers;
import com.mwy.baselibrary.utils.SDCardUtil;
import com.tellezo.ssm.MyApplication;
import com.tellezo.ssm.utils.DeviceInfoUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ScanActivity extends CaptureActivity {
    private Toolbar mToolbar;
    private TextView mTitleTv, mRightTv;
    private ViewfinderView mViewfinderView;
    RxPermissions rxPermissions;
    /**
     * Overwritten in onCreate by the scan_method extra, so it is null when the caller passed none;
     * returnScanResult treats null and empty alike.
     */
    private String methodName = "";
    /**
     * Holds the delayed camera setup timer so onDestroy can cancel it if the screen closes within
     * the delay.
     */
    private Disposable mDisposable;

    @Override
    public int getLayoutId() {
        return com.tellezo.ssm.R.layout.activity_scan;
    }

    @Override
    public int getIvTorchId() {
        // Returns 0 instead of a layout view id for the torch.
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbar = findViewById(R.id.tool_bar);
        mTitleTv = findViewById(R.id.tv_tool_bar_title);
        mRightTv = findViewById(R.id.tv_tool_bar_right);
        mViewfinderView = findViewById(com.tellezo.ssm.R.id.viewfinderView);
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setText("相册");
        String title = getIntent().getStringExtra("title");
        mTitleTv.setText(TextUtils.isEmpty(title) ? getString(com.tellezo.ssm.R.string.scan_title) : title);
        String tips = getIntent().getStringExtra("tips");
        mViewfinderView.setLabelText(TextUtils.isEmpty(tips) ? "扫描商品条形码/会员二维码" : tips);
        methodName = getIntent().getStringExtra("scan_method");
        mToolbar.setNavigationOnClickListener(e -> onBackPressed());
        mRightTv.setOnClickListener(e -> selectPhoto());
        ImmersionBar.with(this).fitsSystemWindows(true).keyboardEnable(true).statusBarDarkFont(true, 0.2f).statusBarColor(com.tellezo.ssm.R.color.white).init();
        // Single-shot scanning with vibration and no beep, also accepting codes turned vertical;
        // the first decode ends the screen through onResultCallback.
        getCaptureHelper().playBeep(false).vibrate(true).supportVerticalCode(true).continuousScan(false);
        rxPermissions = new RxPermissions(this);
        checkPermission();
    }

    @SuppressLint("CheckResult")
    private void checkPermission() {
        // requestEachCombined emits one result for all three permissions. It is granted only when
        // every one is granted, and it is a rationale case when any was denied but can still be
        // asked again. Otherwise it is a permanent denial, which sends the user to the permission
        // settings.
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(
                permission -> {
                    if (permission.granted) {
                        try {
                            // Re-run the capture helper's private camera setup once permission is available
                            Class<?> cls = Class.forName("com.king.zxing.CaptureHelper");
                            Field f = cls.getDeclaredField("surfaceHolder");
                            f.setAccessible(true);
                            final Method m = cls.getDeclaredMethod("initCamera", SurfaceHolder.class);
                            m.setAccessible(true);
                            // The holder is read now, when permission arrives, and that same
                            // instance is passed to initCamera when the timer fires 500 ms later.
                            final SurfaceHolder holder = (SurfaceHolder) f.get(getCaptureHelper());
                            // The Disposable for the delayed call is kept in mDisposable so
                            // onDestroy can cancel it.
                            mDisposable = Observable.timer(500, TimeUnit.MILLISECONDS).compose(RxSchedulers.thread_main()).subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    m.invoke(getCaptureHelper(), holder);
                                }
                            });
                        } catch (Exception e) {
                            // A failed lookup of the class, field or method only logs the stack
                            // trace, and the camera setup is not tried.
                            e.printStackTrace();
                        }
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        ToastUtils.show("相机权限或存储权限被拒绝，请同意该权限");
                    } else {
                        ToastUtils.show("你已经拒绝相机权限或存储权限，请去设置里授权");
                        DeviceInfoUtils.getInstance().gotoPermission(MyApplication.getInstance());
                    }
                }
        );
    }

    /**
     * 开关闪光灯
     */
    public void setTorch(boolean isOpenTorch) {
        // Requires an open camera. The parameters are read, the flash mode is changed by
        // CameraConfigurationUtils and the parameters are written back, since a Camera.Parameters
        // object has no effect until it is set on the camera.
        Camera camera = getCameraManager().getOpenCamera().getCamera();
        Camera.Parameters parameters = camera.getParameters();
        CameraConfigurationUtils.setTorch(parameters, isOpenTorch);
        camera.setParameters(parameters);
    }

    private void selectPhoto() {
        File file = SDCardUtil.initAppSDCardPath(this);
        // A null app storage directory is taken as missing storage permission: the user is told
        // and the gallery is not opened.
        if (file == null) {
            ToastUtils.show("请授权app存储权限");
            return;
        }
        // Opens a single-image picker with no camera entry and no cropping, and compresses the
        // pick into the app directory. The choice comes back in onActivityResult under
        // CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量 int
                .previewImage(true)
                .isCamera(false)
                .enableCrop(false)
                .compress(true)
                .compressSavePath(file.getPath())
                .freeStyleCropEnabled(true)
                .isDragFrame(true)
                .circleDimmedLayer(false)
                .rotateEnabled(false)
                .scaleEnabled(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 判断设备是否有闪光灯
     */
    public boolean hasTorch() {
        // Checks only the device feature flag, not whether the opened camera supports a torch
        // mode.
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    @Override
    public boolean onResultCallback(String result) {
        // Finishes the activity before the base class's own handling runs, and passes that
        // handling's return value through.
        returnScanResult(result);
        return super.onResultCallback(result);
    }

    private void clickFlash(View view) {
        // The view's selected state stands for the torch state, so each click flips both together.
        boolean isSelected = view.isSelected();
        setTorch(!isSelected);
        view.setSelected(!isSelected);
    }

    public void onClick(View v) {
        int id = v.getId();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // A cancelled pick or missing data does nothing, and the scanner stays open.
                if (resultCode == RESULT_OK && data != null) {
                    try {
                        // maxSelectNum(1) in selectPhoto means only the first entry is read.
                        final List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        // Decoding the image file runs off the main thread. The result is then
                        // posted back to the main thread because returnScanResult shows a toast
                        // and finishes the activity.
                        asyncThread(new Runnable() {
                            @Override
                            public void run() {
                                final String result = CodeUtils.parseCode(selectList.get(0).getPath());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        returnScanResult(result);
                                    }
                                });
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("onActivityResult", "onActivityResult: " + e);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void returnScanResult(String result) {
        // A null or empty result shows a failure toast and finishes without setResult, so the
        // caller receives RESULT_CANCELED with no data.
        if (TextUtils.isEmpty(result)) {
            ToastUtils.show("二维码识别失败");
        } else {
            L.i("qr:" + result);
            Intent intent = new Intent();
            // The caller's scan_method is echoed back so it can tell which request the result
            // answers. For example, a request with scan_method "pay" returns extras
            // scan_method="pay" and scan_result holding the decoded text.
            if (!TextUtils.isEmpty(methodName)) {
                intent.putExtra("scan_method", methodName);
            }
            intent.putExtra("scan_result", result);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    private void asyncThread(Runnable runnable) {
        // Starts a new, unpooled thread on every call.
        new Thread(runnable).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the delayed initCamera call if it has not yet fired, so it is not invoked on a
        // destroyed activity's helper.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
