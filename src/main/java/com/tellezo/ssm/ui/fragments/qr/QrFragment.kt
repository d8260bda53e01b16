/*
 * The URL goes into the arguments bundle under "url" so it is still there after recreation. The
 * bridge is attached and the page loaded on the WebView looked up through requireView, which needs
 * the fragment's view to exist.
 */
package com.tellezo.ssm.ui.fragments.qr

import android.os.Bundle
import android.view.View
import android.webkit.WebView

import com.mwy.baselibrary.common.BaseFragment
import com.tellezo.ssm.R
import com.tellezo.ssm.withBridge

/**
 * The QR-code tab: the H5 page given to newInstance, with the JavaScript bridge.
 */
class QrFragment : BaseFragment<QrPresenter>(), QrContract.View {

    companion object {
        /**
         * The no-argument constructor plus arguments lets the system rebuild this fragment with
         * its URL intact.
         */
        fun newInstance(url: String): QrFragment {
            val args = Bundle()
            val fragment = QrFragment()
            args.putString("url", url)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_qr

    override fun initView(view: View?, savedInstanceState: Bundle?) {
    }

    override fun initWebView() {
        requireView().findViewById<WebView>(R.id.mWebView)!!.withBridge()
    }

    override fun initData() {
        // A missing "url" argument loads an empty string rather than passing null.
        requireView().findViewById<WebView>(R.id.mWebView)!!.loadUrl(arguments?.getString("url") ?: "")
    }
}
