/*
 * Hosts the three-tab main screen. It builds the Home, Qr and Mine fragments, choosing their page
 * targets by which gateway the Retrofit base URL points at, shows them in a pager and switches
 * pages only from bottom-bar clicks. initViews sets up the bar, the fragments and the push
 * payload, then passes a "shopCheckBean" extra on to StateActivity. initData asks the presenter
 * for an update check and an IM signature; the results come back through callbacks that show an
 * update dialog, save the signature on the logged-in user, or toast a failure. Leaving the app
 * needs a second back press within 2 seconds.
 */
package com.tellezo.ssm.ui.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent

import com.mwy.baselibrary.common.ActivityManager
import com.mwy.baselibrary.common.BaseActivity
import com.mwy.baselibrary.common.BaseFragment
import com.mwy.baselibrary.utils.ApplicationUtils
import com.mwy.baselibrary.utils.ToastUtil
import com.tellezo.ssm.MyApplication
import com.tellezo.ssm.R
import com.tellezo.ssm.UserProxy
import com.tellezo.ssm.bean.PushBean
import com.tellezo.ssm.bean.UpdateBean
import com.tellezo.ssm.common.CommonFragmentAdapter
import com.tellezo.ssm.isNullOrEmpty
import com.tellezo.ssm.retrofit.RetrofitManager
import com.tellezo.ssm.toastJ
import com.tellezo.ssm.ui.common_web.CommonWebActivity
import com.tellezo.ssm.ui.fragments.home.HomeFragment
import com.tellezo.ssm.ui.fragments.mine.MineFragment
import com.tellezo.ssm.ui.fragments.qr.QrFragment
import com.tellezo.ssm.ui.main_logic.status.StateActivity
import com.tellezo.ssm.view.dialog.UpdateDialog
import com.tbruyelle.rxpermissions2.RxPermissions

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_main.*
import org.jetbrains.anko.startActivity

class MainActivity : BaseActivity<MainPresenter>(), MainContract.View {

    /**
     * Acts only when needUpdate is exactly "Y". Literal "\n" sequences in updateInfo become real
     * line breaks, and a null updateInfo gives empty content. The dialog can be cancelled only
     * when forceFlag is "N", so any other flag value makes the update mandatory.
     */
    override fun checkUpdateSuccess(updateBean: UpdateBean) {
        if (updateBean.needUpdate == "Y") {
            UpdateDialog.newBuilder()
                    .setContent(updateBean.updateInfo?.replace("\\n","\n") ?: "")
                    .setCancelAble(updateBean.forceFlag == "N")
                    .setUrl(updateBean.updateFileUrl)
                    .setFileName(updateBean.fileName)
                    .build()
                    .showAllowingStateLoss(supportFragmentManager, "UpdateDialog")
        }
    }

    /**
     * Only runs when logged in. It stores the received signature with the stored user.
     */
    override fun queryImSigSuccess(sig: String) {
        if (UserProxy.getInstance().checkLogin()) {
            val user = UserProxy.getInstance().getUser(MyApplication.getInstance())
            user.imSig = sig
            UserProxy.getInstance().setUser(MyApplication.getInstance(), user)
        }
    }

    /**
     * A failure is toasted only when shouldShowMsg is true; otherwise it is dropped silently.
     */
    override fun queryImSigFail(msg: String, shouldShowMsg: Boolean) {
        if (shouldShowMsg) {
            toastJ(msg)
        }
    }

    override fun checkUpdateFail(msg: String) {

    }

    /**
     * Time in ms of the last back press that showed the exit hint. Starting at 0 means the first
     * press always exceeds the 2000 ms window, so it only shows the hint.
     */
    private var exitTime: Long = 0
    /**
     * Pager pages in tab order: 0 Home, 1 Qr, 2 Mine. These indices must match the switch calls in
     * initBottomBar.
     */
    private val fragments = ArrayList<BaseFragment<*>>()
    private var mRxPermission: RxPermissions? = null
    /**
     * Push payload read from the launching intent; it stays null when no "pushBean" extra was
     * sent.
     */
    private var mPushBean: PushBean? = null


    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * Starts both requests when the screen opens; their outcomes arrive through the View callbacks
     * above.
     */
    override fun initData() {
        presenter.checkUpdate()
        presenter.queryImSig(false)
    }

    override fun initToolBar() {}

    /**
     * The bar and the pages are set up before the extras are read. A non-empty "shopCheckBean"
     * extra is forwarded under the same key to StateActivity, which opens on top of this screen.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        initBottomBar()
        initFragments()
        initPush()
        val bean = intent.getSerializableExtra("shopCheckBean")
        if (!bean.isNullOrEmpty()) {
            startActivity<StateActivity>("shopCheckBean" to bean)
        }
    }

    private fun initPush() {
        // The nullable cast turns a missing extra into null. Only type "2" pushes are acted on, by
        // opening their url in CommonWebActivity; any other type is stored but not handled here.
        mPushBean = intent.getSerializableExtra("pushBean") as PushBean?
        mPushBean?.let {
            if (it.type == "2") {
                startActivity<CommonWebActivity>(CommonWebActivity.EXTRA_WEB_LINK to it.url)
            }
        }
    }

    private fun initFragments() {
        // Clearing first keeps the list at exactly three pages if this runs again.
        fragments.clear()
        when {
            // The environment is picked by a substring of BASE_URL. The production host is tested
            // first and the pre-production host next, and any other URL falls through to the
            // dev/test pages.
            RetrofitManager.BASE_URL.contains("gateway.shop.example") -> {
                fragments.add(HomeFragment.newInstance("http://merchant-h5.shop.example/home"))
                fragments.add(QrFragment.newInstance("http://merchant-h5.shop.example/qr-code"))
                fragments.add(MineFragment.newInstance("http://merchant-h5.shop.example/my"))
            }
            RetrofitManager.BASE_URL.contains("gateway-pre.shop.example") -> {
                //预生产
                fragments.add(HomeFragment.newInstance( "http://www.baidu.com"))
                fragments.add(QrFragment.newInstance( "http://www.baidu.com"))
                fragments.add(MineFragment.newInstance( "http://www.baidu.com"))
            }
            else -> {
                //开发率，测试环境
                fragments.add(HomeFragment.newInstance("http://merchant-h5-dev.d.shop.example/home"))
                fragments.add(QrFragment.newInstance("http://merchant-h5-dev.d.shop.example/qr-code"))
                fragments.add(MineFragment.newInstance("http://merchant-h5-dev.d.shop.example/my"))
            }
        }
        mContainer.setScroll(false)
        // A limit of 1 keeps the pages next to the current one alive while it is shown.
        mContainer.offscreenPageLimit = 1
        mContainer.adapter = CommonFragmentAdapter(supportFragmentManager, fragments)
        // Opens on the Home page; the bar's icons and colours are not changed here.
        switch(0)

    }

    @SuppressLint("ResourceAsColor")
    private fun initBottomBar() {

        // Each listener restyles all three tabs before switching. The chosen tab gets the checked
        // icon and c_333333 text, and the other tabs get the normal icon and c_979797 text.
        mHomeCl.setOnClickListener {
            mHomeIv.setImageResource(R.mipmap.home_icon_checked)
            mMineIv.setImageResource(R.mipmap.mine_icon_normal)
            mHomeTv.setTextColor(resources.getColor(R.color.c_333333))
            mQrTv.setTextColor(resources.getColor(R.color.c_979797))
            mMineTv.setTextColor(resources.getColor(R.color.c_979797))
            switch(0)
        }

        mQrCl.setOnClickListener {
            mHomeIv.setImageResource(R.mipmap.home_icon_normal)
            mMineIv.setImageResource(R.mipmap.mine_icon_normal)
            mHomeTv.setTextColor(resources.getColor(R.color.c_979797))
            mQrTv.setTextColor(resources.getColor(R.color.c_333333))
            mMineTv.setTextColor(resources.getColor(R.color.c_979797))
            switch(1)
        }

        mMineCl.setOnClickListener {
            mHomeIv.setImageResource(R.mipmap.home_icon_normal)
            mMineIv.setImageResource(R.mipmap.mine_icon_checked)
            mHomeTv.setTextColor(resources.getColor(R.color.c_979797))
            mQrTv.setTextColor(resources.getColor(R.color.c_979797))
            mMineTv.setTextColor(resources.getColor(R.color.c_333333))
            switch(2)
        }
    }

    /**
     * Passing false jumps straight to the page without a scroll animation.
     */
    private fun switch(tab: Int) {
        mContainer.setCurrentItem(tab, false)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Example: exitTime is 0 and a press comes at 10000. The gap of 10000 is over 2000, so the
        // hint is shown and exitTime becomes 10000. A press at 11500 (gap 1500) clears all
        // activities, while one at 12500 (gap 2500) only shows the hint again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtil.show(this, "再按一次退出" + ApplicationUtils.getAppName(this))
                exitTime = System.currentTimeMillis()
            } else {
                ActivityManager.getInstance().clear()
            }
            // Returning true consumes the back key, so the default back handling never runs; other
            // keys still go to super.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
