/*
 * Hosts the home page in a WebView and bridges it to native features: page script either calls the
 * HomeJavaScript methods directly or sends EventBus events tagged by action, which open the
 * scanner, the photo picker, share dialogs, the dialer, a WeChat mini program or new web screens.
 * Results go back by loading a javascript: URL into asker(), which is the WebView that made the
 * request, or this fragment's own WebView when none is recorded. Scan and photo results reach
 * onActivityResult either from this fragment's own startActivityForResult or relayed through the
 * "webResult" event. From there they are escaped or uploaded through the presenter, whose
 * callbacks update the page and the unread badge. initView registers with EventBus and onDestroy
 * unregisters, so the subscriber methods only fire between those two calls.
 */
package com.tellezo.ssm.ui.fragments.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.Toolbar
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.mwy.baselibrary.common.BaseFragment
import com.mwy.baselibrary.utils.L
import com.tellezo.ssm.MyApplication
import com.tellezo.ssm.R
import com.tellezo.ssm.UserProxy
import com.tellezo.ssm.bean.MiniProgramStroreBean
import com.tellezo.ssm.bean.ShareBean
import com.tellezo.ssm.bean.WebUrlTitleBean
import com.tellezo.ssm.common.IHomeMsgSizeView
import com.tellezo.ssm.common.IUploadImgView
import com.tellezo.ssm.javascript.CommonJavaScript
import com.tellezo.ssm.isNullOrEmpty
import com.tellezo.ssm.singleClick
import com.tellezo.ssm.toastJ
import com.tellezo.ssm.ui.common_web.CommonWebActivity
import com.tellezo.ssm.ui.login.PreLoginActivity
import com.tellezo.ssm.ui.scan.ScanActivity
import com.tellezo.ssm.utils.DeviceInfoUtils
import com.tellezo.ssm.view.dialog.MY_SHARE_TYPE
import com.tellezo.ssm.view.dialog.ShareDialog
import com.tellezo.ssm.view.dialog.UploadImgDialog
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class HomeFragment : BaseFragment<HomePresenter>(), HomeContract.View, View.OnKeyListener, IHomeMsgSizeView,
    IUploadImgView {

    /**
     * Assigned in initView; checkPermission must not run before that, or the lateinit access
     * throws.
     */
    private lateinit var mRxPermission: RxPermissions
    private var mView: View? = null
    /**
     * Type from the most recent uploadFile event. It is held until the upload ends because
     * uploadSuccess sends it back to the page, so a second request before the first upload
     * finishes replaces it.
     */
    private var imgType = ""
    /**
     * Page that initData loads when the arguments carry no "url".
     */
    var hostUrl = "https://www.baidu.com"

    companion object {
        /**
         * Sets an empty arguments bundle even without a url, because initData dereferences
         * arguments with !! and would throw on a fragment built without one.
         */
        fun newInstance(): HomeFragment {
            val args = Bundle()
            val fragment = HomeFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Stores the page address under the "url" key that initData reads.
         */
        fun newInstance(url: String): HomeFragment {
            val args = Bundle()
            val fragment = HomeFragment()
            args.putString("url", url)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        mView = view
        // Shows the toolbar's right-hand message entry; returnHomeMsgSize later controls only the
        // badge inside it.
        requireView().findViewById<ConstraintLayout>(R.id.cl_tool_bar_right).visibility = View.VISIBLE
        // Needs an attached activity; the !! throws if initView runs while detached.
        mRxPermission = RxPermissions(activity!!)
        // Must stay paired with the unregister call in onDestroy, or events keep arriving at a
        // destroyed fragment.
        EventBus.getDefault().register(this)
        requireView().findViewById<Toolbar>(R.id.tool_bar).navigationIcon = null
        requireView().findViewById<TextView>(R.id.tv_tool_bar_title)?.text = "首页"

        // msgUrl is captured by the click handler below, so it has to be settled before the
        // listener is set.
        var msgUrl = ""
        msgUrl = if ("http://gateway.shopgate.example/".contains("gateway.shopgate.example")) {
            "http://merchant-h5.shopgate.example/system-messages"
        } else {
            "http://merchant-h5-dev.d.shopgate.example/system-messages"
        }

        // Tapping the message entry opens the message page in CommonWebActivity with a fixed
        // title.
        requireView().findViewById<ConstraintLayout>(R.id.cl_tool_bar_right)?.singleClick {
            requireActivity().startActivity<CommonWebActivity>(
                CommonWebActivity.EXTRA_TITLE_NAME to "系统消息",
                CommonWebActivity.EXTRA_WEB_LINK to msgUrl)
        }
    }

    override fun initData() {
        // getString returns null when the fragment came from newInstance() without a url, so
        // hostUrl keeps its default value.
        val url = arguments!!.getString("url")
        hostUrl = url ?: hostUrl
        requireView().findViewById<WebView>(R.id.mWebView).loadUrl(hostUrl)
    }

    @Subscriber(tag = "uploadFile")
    fun uploadFile(type: String) {
        imgType = type
        // The upload dialog only opens after the permission check succeeds, so imgType is saved
        // first for the callback.
        checkPermission(imgType)
    }

    /**
     * web端发起登录
     */
    @Subscriber(tag = "checkLogin")
    fun webUserLogin(userinfo: String) {
        L.i("webUserLogin")
        // Passes the user info string to login_success on whichever page asked for the login.
        asker().loadUrl("javascript:login_success('$userinfo')")
    }

    /**
     * scan
     */
    @Subscriber(tag = "toScan")
    fun toScan(methodName: String) {
        // The "scan_method" extra is read back from the result intent in onActivityResult under
        // the same request code.
        val intent = requireActivity().intentFor<ScanActivity>() //创建跳转Intent
        intent.apply {
            putExtra("scan_method", methodName) //将名称打包进去
        }
        //别的界面上的网页发起时由那个界面跳转，结果由它转回本页
        val screen = asker().context as Activity
        // When the requesting page belongs to this fragment's activity, the fragment starts the
        // scan so the result lands in its own onActivityResult. Otherwise the other activity
        // starts it and relays the result through webResult. The cast assumes the WebView's
        // context is an Activity.
        if (screen == activity) startActivityForResult(intent, 0x8020) //跳转到扫描页
        else screen.startActivityForResult(intent, 0x8020)
    }

    /** 网页界面（CommonWebActivity）收到的扫描、相册结果，同本页的一样处理 */
    @Subscriber(tag = "webResult")
    fun webResult(result: Triple<Int, Int, Intent?>) {
        // The Triple carries requestCode, resultCode and data, in that order, matching the
        // onActivityResult parameters.
        onActivityResult(result.first, result.second, result.third)
    }

    /**
     * share
     */
    @Subscriber(tag = "shareImg")
    fun shareImg(shareBean: ShareBean) {
        // Shown in the requesting page's activity through askerManager(), so the dialog appears
        // above the page that asked for it.
        val dialog = ShareDialog.newInstance(1, shareBean, MY_SHARE_TYPE.WEIXIN)
        dialog.show(askerManager(), "shareImg")
    }

    /**
     * 打电话
     */
    @Subscriber(tag = "callPhone")
    fun callPhone(phone: String) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        startActivity(Intent("android.intent.action.DIAL", Uri.parse("tel:$phone")))
    }


    /**
     * 小程序
     */
    @Subscriber(tag = "launchMiniProgram")
    fun launchMiniProgram(page: String) {
        // If WeChat is not installed, the user gets a toast and no request is built.
        if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            activity!!.toastJ("请先安装微信!")
            return
        }
        val api = WXAPIFactory.createWXAPI(MyApplication.getInstance(), "YOUR_WX_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID" // 填小程序原始id
        req.path = page                 //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType =
            WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE// 可选打开 开发版，体验版和正式版
        // Hands the launch request to the WeChat app, which opens the mini program at req.path.
        api.sendReq(req)
    }

    @Subscriber(tag = "shareStore")
    fun shareStore(store: MiniProgramStroreBean) {
        // Copies the store fields into a ShareBean; the mini program path goes into the url field.
        val shareBean = ShareBean()
        shareBean.title = store.title
        shareBean.url = store.path
        shareBean.description = store.description
        shareBean.thumb = store.thumb
        val dialog = ShareDialog.newInstance(2, shareBean, MY_SHARE_TYPE.WX_MINI_PROGRAM)
        dialog.show(askerManager(), "shareStore")
    }

    @Subscriber(tag = "openNewWeb")
    fun openNewWeb(webUrl: WebUrlTitleBean) {
        requireActivity().startActivity<CommonWebActivity>(
            CommonWebActivity.EXTRA_WEB_LINK to webUrl.url,
            CommonWebActivity.EXTRA_TITLE_NAME to webUrl.title)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_home
    }


    /**
     * 生成带时间戳的标识
     */
    private fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    /**
     * 返回扫描内容
     */
    private fun returnScanResult(methodName: String, result: String) {
        // 转义扫描内容，避免拼接进JS后被当作代码执行
        val safeResult = result.replace("\\", "\\\\").replace("'", "\\'")
            .replace("\n", "\\n").replace("\r", "\\r")
        // Backslashes are escaped first so the backslashes added for quotes and newlines are not
        // doubled. Example: scanning it's gives javascript:onScan('it\'s') when methodName is
        // onScan.
        asker().loadUrl("javascript:$methodName('$safeResult')")
    }

    /**
     * 发起调用的页面：CommonJavaScript 记下的页面，否则首页自己
     */
    private fun asker(): WebView = CommonJavaScript.asker ?: requireView().findViewById(R.id.mWebView)

    /** 发起调用的页面所在界面的 FragmentManager，对话框显示在那里 */
    private fun askerManager() = (asker().context as FragmentActivity).supportFragmentManager

    /**
     * 检查权限
     */
    @SuppressLint("CheckResult")
    fun checkPermission(type: String) {
        // requestEachCombined emits a single Permission for all three requests, and granted is
        // true only when every one of them is granted.
        mRxPermission.requestEachCombined(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe(object : io.reactivex.functions.Consumer<Permission> {
                @SuppressLint("MissingPermission")
                override fun accept(permission: Permission) {
                    if (permission.granted) {
                        //全部权限通过
                        val dialog = UploadImgDialog.newInstance(type)
                        // Shows the dialog in the requesting page's activity, which may not be
                        // this fragment's own.
                        val manager = askerManager()
                        //与本页同一 FragmentManager 时，相册结果回到本页上传
                        if (manager == fragmentManager) dialog.setTargetFragment(this@HomeFragment, 0)
                        dialog.show(manager, "UploadImgDialog")
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        //至少一个权限被拒绝
                        activity!!.toastJ("相机权限或存储权限被拒绝，请同意该权限")
                    } else {
                        //被拒绝且不再询问
                        activity!!.toastJ("你已经拒绝相机权限或存储权限，请去设置里授权")
                        //帮用户跳到设置
                        DeviceInfoUtils.getInstance().gotoPermission(MyApplication.getInstance())
                    }
                }
            })
    }

    //region webView

    override fun initWebView() {
        val webSettings = requireView().findViewById<WebView>(R.id.mWebView).settings
        webSettings.loadWithOverviewMode = true
        webSettings.saveFormData = false
        //不支持缩放
        webSettings.setSupportZoom(false)
        //设置内置的缩放控件。
        // 若为false，则该WebView不可缩放
        webSettings.setBuiltInZoomControls(false)
        webSettings.setDisplayZoomControls(false)
        //设置应用程序缓存内容的最大值(单位字节)，这里为8MB
        webSettings.setAppCacheMaxSize((1024 * 1024 * 8).toLong())
        //设置application缓存文件的路径(文件缓存路径)。
        val appCachePath = activity!!.cacheDir.absolutePath
        webSettings.setAppCachePath(appCachePath)
        webSettings.setAppCacheEnabled(true)//启动应用缓存(缓存开关)。
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT//默认缓存模式
        webSettings.useWideViewPort = true
        //用于设置webview是否支持javaScript。未设置时，默认为不支持。
        webSettings.javaScriptEnabled = true
        webSettings.blockNetworkImage = false
        //开启 DOM storage
        webSettings.domStorageEnabled = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        webSettings.setAllowUniversalAccessFromFileURLs(false) //file页面不可跨源访问
        webSettings.allowFileAccess = true        //允许访问文件
        webSettings.setAllowFileAccessFromFileURLs(false)//file页面中的脚本不可读取其他文件
        webSettings.setDatabaseEnabled(true)//开启 database storage API 功能
        //JS与Android互调
        requireView().findViewById<WebView>(R.id.mWebView).addJavascriptInterface(HomeJavaScript(), "QiBeiMFS")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure subresources; the setting
            // only exists from API 21 on.
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        Log.d("onReceivedTitle", "initWebView")

        //获取webView 传来的页面的标题
        val webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                Log.d("onReceivedTitle", "onReceivedTitle: $title")
                // The page title replaces the toolbar title set in initView.
                requireView().findViewById<TextView>(R.id.tv_tool_bar_title)?.text = title
            }
        }

        // Passing true also clears disk files, so cached content from earlier sessions is dropped
        // each time initWebView runs.
        requireView().findViewById<WebView>(R.id.mWebView).clearCache(true) // 清除缓存
        requireView().findViewById<WebView>(R.id.mWebView).setWebChromeClient(webChromeClient)
        // An empty WebViewClient keeps link navigation inside this WebView instead of handing it
        // to an external browser.
        requireView().findViewById<WebView>(R.id.mWebView).webViewClient = object : WebViewClient() {}
    }

    /**
     *  JS与安卓对接方法
     */
    inner class HomeJavaScript {
        /**
         * 打开新窗口
         */
        @JavascriptInterface
        fun openNewWeb(title: String, url: String) {
            Thread {
                // Opens url in a new CommonWebActivity with title as its header.
                requireActivity().startActivity<CommonWebActivity>(
                    CommonWebActivity.EXTRA_WEB_LINK to url,
                    CommonWebActivity.EXTRA_TITLE_NAME to title)
            }.start()
        }

        /**
         * 更新标题栏
         */
        @JavascriptInterface
        fun updateTitle(title: String) {
            // Bridge methods run on a WebView background thread, so the title change is posted to
            // the UI thread.
            Thread {
                requireActivity().runOnUiThread {
                    requireView().findViewById<TextView>(R.id.tv_tool_bar_title)?.text = title
                }
            }.start()
        }

        /**
         * H5获取用户信息
         */
        @JavascriptInterface
        fun getToken() {
            Thread {
                // The shopId is read off the UI thread, then returned to the page through its
                // getToken function, always on this fragment's own WebView and not on asker().
                val shopId = UserProxy.getInstance().getUser(activity).shopId
                requireActivity().runOnUiThread {
                    requireView().findViewById<WebView>(R.id.mWebView).loadUrl("javascript:getToken('$shopId')")
                }
            }.start()
        }

        /**
         * 登出
         */
        @JavascriptInterface
        fun loginOut() {
            // When logged in, clears the stored user data and opens PreLoginActivity; otherwise
            // only shows a toast.
            if (UserProxy.getInstance().isLogin) {
                //退出登录
                UserProxy.getInstance().removeUserData()
                requireActivity().startActivity<PreLoginActivity>()
            } else {
                activity!!.toastJ("loginOut")
            }
        }

        /**
         * H5请求关闭，不做处理
         */
        @JavascriptInterface
        fun close() {
        }
    }

    //endregion

    override fun onResume() {
        super.onResume()
        // WebView onResume and onPause are paired with the fragment's lifecycle, so page timers
        // and rendering pause while the fragment is hidden.
        requireView().findViewById<WebView>(R.id.mWebView).onResume()
        // Refreshes the unread count on every resume; the presenter answers through
        // returnHomeMsgSize.
        presenter.getHomeMsgSize(UserProxy.getInstance().getUser(activity).shopId)

    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<WebView>(R.id.mWebView).onPause()
    }

    override fun onDestroy() {
        if (requireView().findViewById<WebView>(R.id.mWebView) != null) {
            with(requireView().findViewById<WebView>(R.id.mWebView)) {
                // The WebView is detached from its parent before it is cleared and destroyed, so
                // the layout no longer holds a reference to it.
                val parent = parent as ViewGroup
                parent.removeView(requireView().findViewById(R.id.mWebView))
                removeAllViews()
                // Loading an empty document replaces the current page before loading stops and the
                // clients are removed.
                loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
                stopLoading()
                setWebChromeClient(null)
                webViewClient = null
                destroy()
            }
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are ignored for both the picker and the scan request codes.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                //相册回调
                PictureConfig.CHOOSE_REQUEST -> {
                    if (data != null) {
                        // 图片选择结果回调
                        val selectList = PictureSelector.obtainMultipleResult(data)
                        // 优先使用压缩后的路径，其次裁剪后的路径，最后原图路径
                        var path: String? = null
                        // Path choice: compressed with a non-empty compressPath gives
                        // compressPath; otherwise, cropped with a non-empty cutPath gives cutPath;
                        // anything else falls back to path.
                        if (selectList[0].isCompressed && !isNullOrEmpty(selectList[0].compressPath)) {
                            path = selectList[0].compressPath
                        } else {
                            path = if (selectList[0].isCut) {
                                if (!isNullOrEmpty(selectList[0].cutPath)) {
                                    selectList[0].cutPath
                                } else {
                                    selectList[0].path
                                }
                            } else {
                                selectList[0].path
                            }
                        }
                        L.i("path:" + path)
                        // The loading indicator is dismissed by the presenter, as noted at
                        // uploadFail.
                        showLoading()
                        // The picker request code is passed on as the upload type and comes back
                        // in uploadSuccess.
                        presenter.uploadFile(path!!, requestCode)
                        for (file in selectList) {
                            L.i("是否压缩:" + file.isCompressed)
                            L.i("压缩:" + file.compressPath)
                            L.i("原图:" + file.path)
                            L.i("是否裁剪:" + file.isCut)
                            L.i("裁剪:" + file.cutPath)
                        }
                    }
                }
                //扫描二维码成功的回调
                0x8020 -> {
                    if (data != null) {
                        val result = data.getStringExtra("scan_result")//获取扫描到的内容
                        val methodName = data.getStringExtra("scan_method")//获取方法名
                        // Both extras must be present; the !! throws if the scan result intent
                        // lacks either one.
                        returnScanResult(methodName!!, result!!)
                    }
                }
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//如果是返回键且网页可后退,则后退
            // Reacting only to ACTION_DOWN keeps one key press from going back twice. Returning
            // true consumes the key; returning false lets the activity handle it when the page has
            // no history.
            if (event!!.action == KeyEvent.ACTION_DOWN && requireView().findViewById<WebView>(R.id.mWebView).canGoBack()) {
                requireView().findViewById<WebView>(R.id.mWebView).goBack()
                return true
            }
        }
        return false
    }

    override fun uploadSuccess(type: Int, path: String) {
        // Returns the saved imgType and the uploaded path to the requesting page's uploadFile
        // function.
        asker().loadUrl("javascript:uploadFile('$imgType','$path')")
    }

    //加载框由 presenter 收起，失败信息已由 BaseObserver 提示
    override fun uploadFail(type: Int, msg: String) {
    }

    override fun returnHomeMsgSize(homeMsgSize: Int) {
        if (homeMsgSize > 0) {
            requireView().findViewById<ConstraintLayout>(R.id.cl_tool_bar_right)?.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.msgNumTv)?.visibility = View.VISIBLE
            // The badge is capped at the text "99": a count of 150 shows 99, and 7 shows 7.
            if (homeMsgSize > 99) {
                requireView().findViewById<TextView>(R.id.msgNumTv)?.text = "99"
            } else {
                requireView().findViewById<TextView>(R.id.msgNumTv)?.text = homeMsgSize.toString()
            }
        } else {
            // For zero or negative counts only the badge is hidden; the message entry itself stays
            // visible.
            requireView().findViewById<TextView>(R.id.msgNumTv)?.visibility = View.GONE
        }

    }
}
