/*
 * Shows a splash screen that asks for storage read and write permission and then, after a
 * 1.5-second delay, sends the user to the right screen. initViews reads an optional push payload
 * from the launch intent and requests the permissions. Only a grant or a denial that can still be
 * re-asked leads on to delayJump. delayJump chooses among the home screen, the login screen and a
 * shop check run by the presenter. That check reports back through shopCheckSuccess, which picks
 * the next screen and closes the splash.
 */
package com.tellezo.ssm.ui.splash

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import com.hjq.toast.ToastUtils
import com.mwy.baselibrary.common.BaseActivity
import com.tellezo.ssm.MyApplication
import com.tellezo.ssm.R
import com.tellezo.ssm.Router
import com.tellezo.ssm.UserProxy
import com.tellezo.ssm.bean.PushBean
import com.tellezo.ssm.bean.ShopCheckBean
import com.tellezo.ssm.common.DefaultContract
import com.tellezo.ssm.common.DefaultPresenter
import com.tellezo.ssm.common.IShopCheckView
import com.tellezo.ssm.ui.home.MainActivity
import com.tellezo.ssm.ui.login.PreLoginActivity
import com.tellezo.ssm.ui.main_logic.BusinessLicenseInfoActivity
import com.tellezo.ssm.utils.DeviceInfoUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import org.jetbrains.anko.startActivity
import java.util.concurrent.TimeUnit

/**
 * 开屏界面
 */
class SplashActivity : BaseActivity<DefaultPresenter>(), DefaultContract.View, IShopCheckView {
    var mPushBean: PushBean? = null
    private val mRxPermissions: RxPermissions by lazy {
        RxPermissions(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    @SuppressLint("CheckResult")
    override fun initViews(savedInstanceState: Bundle?) {
        // Null when the app starts without a push extra, which selects the normal startup branch
        // in delayJump.
        mPushBean = intent?.getSerializableExtra("pushBean") as PushBean?
        mRxPermissions.requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe {
            // requestEachCombined emits one result for both permissions, so granted is true only
            // when both are granted.
            if (it.granted) {
                // 用户已经同意该权限
                delayJump()
            } else if (it.shouldShowRequestPermissionRationale) {
                delayJump()
            } else {
                // 用户拒绝了该权限，并且选中『不再询问』
                ToastUtils.show("你已经拒绝存储权限，请去设置里授权")
                // After a permanent denial no jump is scheduled, so the splash stays open while
                // the settings page is opened.
                DeviceInfoUtils.getInstance().gotoPermission(MyApplication.getInstance())
            }
        }
    }

    override fun shopCheckSuccess(t: ShopCheckBean) {
        // A reviewStatus of -1 leads to the license info screen; any other value is handed to
        // Router together with the whole bean.
        if (t.reviewStatus == -1) {
            startActivity<BusinessLicenseInfoActivity>()
        } else {
            Router.routerToMain(this, t)
        }
        finish()
    }

    /**
     * Left empty, so a failed check leaves the splash on screen with no navigation.
     */
    override fun shopCheckFailed() {
    }

    override fun initData() {
    }

    override fun initToolBar() {
    }

    override fun initStatusBar() {
    }


    private fun delayJump() {
        Observable.timer(1500, TimeUnit.MILLISECONDS).`as`(bindLifecycle<Long>()).subscribe {
            if (mPushBean != null) { // 带推送数据启动
                // The type is compared as the string "2", not as a number.
                if (mPushBean!!.type == "2") {// type = 2 进首页
                    startActivity<MainActivity>("pushBean" to mPushBean)
                } else {   // 检测登录
                    if (!UserProxy.getInstance().isLogin()) {//未登录，进登录页
                        startActivity<PreLoginActivity>()
                        finish()
                    } else { // 已经登录，检查店铺状态
                        // The new thread only posts back to the UI thread, so showLoading and
                        // shopCheck both run on the main thread.
                        Thread(Runnable {
                            runOnUiThread {
                                showLoading()
                                presenter.shopCheck()
                            }
                        }).start()
                    }
                }
            } else {  // 正常启动
                if (!UserProxy.getInstance().isLogin()) {//未登录，进登录页
                    startActivity<PreLoginActivity>()
                    finish()
                } else { // 已经登录，检查店铺状态
                    Thread(Runnable {
                        runOnUiThread {
                            showLoading()
                            presenter.shopCheck()
                        }
                    }).start()
                }
            }
        }
    }
}
