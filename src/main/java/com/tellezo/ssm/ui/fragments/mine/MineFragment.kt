/*
 * newInstance stores the page URL in the fragment arguments under "url", and initData reads it
 * back, so the URL survives the system recreating the fragment. Both init methods find the WebView
 * through requireView, so they work only while the fragment has a view.
 */
package com.tellezo.ssm.ui.fragments.mine

import android.os.Bundle
import android.view.View
import android.webkit.WebView

import com.mwy.baselibrary.common.BaseFragment
import com.tellezo.ssm.R
import com.tellezo.ssm.withBridge

/**
 * The "mine" tab: the H5 page given to newInstance, with the JavaScript bridge.
 */
class MineFragment : BaseFragment<MinePresenter>(), MineContract.View {

    companion object {
        /**
         * Uses arguments rather than a constructor parameter because the system recreates
         * fragments with the no-argument constructor.
         */
        fun newInstance(url: String): MineFragment {
            val args = Bundle()
            val fragment = MineFragment()
            args.putString("url", url)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_mine

    override fun initView(view: View?, savedInstanceState: Bundle?) {
    }

    override fun initWebView() {
        // requireView throws IllegalStateException if this runs before the view exists or after it
        // is gone.
        requireView().findViewById<WebView>(R.id.mWebView)!!.withBridge()
    }

    override fun initData() {
        requireView().findViewById<WebView>(R.id.mWebView)!!.loadUrl(arguments?.getString("url") ?: "")
    }
}
