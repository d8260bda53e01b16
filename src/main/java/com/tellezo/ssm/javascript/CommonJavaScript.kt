/*
 * Bridge object whose methods a WebView page can call from JavaScript through JavascriptInterface.
 * Most calls are forwarded unchanged as EventBus posts, each tagged with a fixed string, so
 * handling lives in whichever subscriber listens for that tag. Calls that expect an answer back
 * first record their own WebView in the shared companion field asker before posting: uploadFile,
 * checklogin when logged in, scan, shareImg and shareStore. Because asker is a single static
 * field, a later such call from another page replaces the value set by an earlier one.
 */
package com.tellezo.ssm.javascript

import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.tellezo.ssm.MyApplication
import com.tellezo.ssm.UserProxy
import com.tellezo.ssm.bean.MiniProgramStroreBean
import com.tellezo.ssm.bean.ShareBean
import com.tellezo.ssm.bean.WebUrlTitleBean

import org.simple.eventbus.EventBus

/**
 * Methods with empty bodies, such as updateTitle, close and getToken, leave their parameters
 * unused, and this suppression silences that warning.
 */
@Suppress("UNUSED_PARAMETER")
class CommonJavaScript {
    companion object {
        /** The page that made the last call answered by HomeFragment (null: the home page). */
        var asker: WebView? = null
    }

    /**
     * Null when the no-argument constructor is used, in which case every call that sets asker
     * stores null.
     */
    private var webview: WebView? = null

    constructor(webview: WebView) {
        this.webview = webview
    }

    constructor() {

    }

    /**
     * 上传文件
     */
    @JavascriptInterface
    fun uploadFile(type: String) {
        asker = webview
        EventBus.getDefault().post(type, "uploadFile")
    }

    @JavascriptInterface
    fun updateTitle(title: String) {

    }

    @JavascriptInterface
    fun checklogin() {
        // Posts the access token only for a logged-in user; otherwise the call does nothing and
        // asker is left as it was.
        if (UserProxy.getInstance().checkLogin()) {
            asker = webview
            EventBus.getDefault().post(UserProxy.getInstance().getUser(MyApplication.getInstance()).accessToken, "checkLogin")
        }
    }

    @JavascriptInterface
    fun loginOut() {
        UserProxy.getInstance().loginOut()
        UserProxy.getInstance().toLogin(null)
    }

    @JavascriptInterface
    fun close() {

    }


    @JavascriptInterface
    fun scan(methodName: String) {
        asker = webview
        EventBus.getDefault().post(methodName, "toScan")
    }

    @JavascriptInterface
    fun getToken() {


    }

    @JavascriptInterface
    fun shareImg(title: String, url: String) {
        val bean = ShareBean()
        bean.title = title
        bean.url = url
        asker = webview
        EventBus.getDefault().post(bean, "shareImg")
    }

    @JavascriptInterface
    fun callPhone(phone: String) {
        // Unlike the sharing calls, callPhone, launchMiniProgram and openNewWeb leave asker
        // unchanged, so it still names whichever page last set it.
        EventBus.getDefault().post(phone, "callPhone")
    }

    @JavascriptInterface
    fun launchMiniProgram(page: String) {
        EventBus.getDefault().post(page, "launchMiniProgram")
    }

    @JavascriptInterface
    fun shareStore(title: String, description: String, thumb: String, path: String) {
        val bean = MiniProgramStroreBean(title, description, thumb, path)
        asker = webview
        EventBus.getDefault().post(bean, "shareStore")
    }

    @JavascriptInterface
    fun openNewWeb(title: String, url: String) {
        val webUrlTitleBean = WebUrlTitleBean(title, url)
        EventBus.getDefault().post(webUrlTitleBean, "openNewWeb")
    }

}
