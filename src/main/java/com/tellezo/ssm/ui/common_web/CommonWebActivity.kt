/*
 * Loads a link into a WebView that has the JavaScript bridge attached. The back key walks the page
 * history before leaving the screen. Activity results are relayed over EventBus as a Triple under
 * the tag "webResult".
 */
package com.tellezo.ssm.ui.common_web

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent

import com.mwy.baselibrary.common.BaseActivity
import com.tellezo.ssm.R
import com.tellezo.ssm.withBridge

import kotlinx.android.synthetic.main.activity_common_web.*
import org.simple.eventbus.EventBus

/**
 * Shows EXTRA_WEB_LINK in a WebView under the title EXTRA_TITLE_NAME.
 */
class CommonWebActivity : BaseActivity<CommonWebPresenter>(), CommonWebContract.View {

    companion object {
        const val EXTRA_WEB_LINK = "webLink"
        const val EXTRA_TITLE_NAME = "titleName"
    }

    override fun getLayoutId(): Int = R.layout.activity_common_web

    override fun initViews(savedInstanceState: Bundle?) {
        mWebView.withBridge()
    }

    override fun initToolBar() {
        tool_bar.setNavigationOnClickListener { onBackPressed() }
        tv_tool_bar_title.text = intent.getStringExtra(EXTRA_TITLE_NAME) ?: ""
    }

    override fun initData() {
        mWebView.loadUrl(intent.getStringExtra(EXTRA_WEB_LINK) ?: "")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only once the WebView has no history left does back fall through and close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    //本页发起的扫描、相册结果交给首页处理，答复回到本页
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Posted for every request and result code, including canceled ones, and data may be null,
        // so the receiver must filter.
        EventBus.getDefault().post(Triple(requestCode, resultCode, data), "webResult")
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the layout still holds it.
        mWebView.destroy()
        super.onDestroy()
    }
}
