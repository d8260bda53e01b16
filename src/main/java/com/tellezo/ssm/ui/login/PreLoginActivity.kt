/*
 * Shows the screen before sign-in: a pager of three bundled images with a circle indicator, plus
 * buttons that open login or registration. initData shows a protocol dialog unless a private
 * preference equals 1. initViews fills mIvList before the adapter and navigator read its size, so
 * there are as many circles as pages. Circle taps set the pager page, and ViewPagerHelper lets
 * pager scrolling drive the indicator.
 */
package com.tellezo.ssm.ui.login

import android.graphics.Color
import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.gyf.barlibrary.ImmersionBar
import com.mwy.baselibrary.common.BaseActivity
import com.mwy.baselibrary.utils.GlideApp
import com.mwy.baselibrary.utils.SPUtils
import com.tellezo.ssm.R
import com.tellezo.ssm.singleClick
import com.tellezo.ssm.view.dialog.ProtocolDialog
import com.tellezo.ssm.view.ScaleCircleNavigator

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_pre_login.*

import net.lucode.hackware.magicindicator.ViewPagerHelper

import org.jetbrains.anko.startActivity

class PreLoginActivity : BaseActivity<PreLoginPresenter>(),
    PreLoginContract.View {

    override fun getLayoutId(): Int {
        return R.layout.activity_pre_login
    }

    override fun initToolBar() {
    }

    override fun initData() {
        // A missing key reads as 0, so the dialog shows on every launch until 1 is stored under
        // this key.
        if (getSharedPreferences(SPUtils.FILE_NAME, MODE_PRIVATE).getInt("BAppPrivacyPolicy", 0) != 1) {
            ProtocolDialog().show(supportFragmentManager, "ProtocolDialog")
        }
    }

    /**
     * Drawable resource ids for the pager pages, appended in initViews.
     */
    var mIvList = ArrayList<Int>()
    override fun initViews(savedInstanceState: Bundle?) {
        mLoginTv.singleClick {
            startActivity<LoginActivity>()
            // Finishing here means pressing back from the login screen does not return to this
            // screen.
            this.finish()
        }

        mRegisterTv.singleClick {
            startActivity<RegisterForgetActivity>()
            this.finish()
        }

        mIvList.add(R.mipmap.pre0)
        mIvList.add(R.mipmap.pre1)
        mIvList.add(R.mipmap.pre2)
        mImgVp.apply {
            this.adapter = object : PagerAdapter() {
                override fun isViewFromObject(view: View, `object`: Any): Boolean {
                    // Each page's key is its own ImageView, so the match is by identity.
                    return view == `object`
                }

                override fun getCount(): Int {
                    return mIvList.size
                }

                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    val iv = ImageView(container.context)
                    // Glide loads the resource id into the new view and crops it to fill.
                    GlideApp.with(iv).load(mIvList[position]).centerCrop().into(iv)
                    container.addView(iv)
                    return iv
                }

                override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                    // This cast holds because instantiateItem returns an ImageView for every page.
                    container.removeView(`object` as View)
                }
            }
        }
        val navigator = ScaleCircleNavigator(this)
        // This must come after the three adds, or the circle count would not match the page count.
        navigator.setCircleCount(mIvList.size)
        navigator.setNormalCircleColor(Color.LTGRAY)
        navigator.setSelectedCircleColor(Color.BLUE)
        navigator.setCircleClickListener(object : ScaleCircleNavigator.OnCircleClickListener {
            override fun onClick(index: Int) {
                mImgVp.currentItem = index
            }
        })
        magicIndicator.navigator = navigator
        ViewPagerHelper.bind(magicIndicator, mImgVp)
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(true)
            .keyboardEnable(true).statusBarDarkFont(true, 0.2f).statusBarColor(android.R.color.white)
            .init()
    }
}
