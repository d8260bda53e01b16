/*
 * Routes Rx stream results to subclass hooks: failed entities and errors become a code and message
 * for onHandleFail, which shows a toast by default, and onFinally runs once the stream ends.
 */
package com.tellezo.ssm.common

import com.google.gson.JsonSyntaxException
import com.hjq.toast.ToastUtils
import com.mwy.baselibrary.common.BaseApplication
import com.mwy.baselibrary.utils.NetworkUtils
import io.reactivex.observers.DisposableObserver
import java.net.SocketException
import java.net.UnknownHostException
import org.json.JSONException
import retrofit2.HttpException

abstract class CommonObserver<T : ObserverEntity> : DisposableObserver<T>() {
    override fun onComplete() {
        onFinally()
    }

    override fun onNext(t: T) {
        if (t.isSuccess()) {
            onHandleSuccess(t)
        } else {
            // A failed entity always reports code 500; onFinally still runs later through
            // onComplete, not here.
            onHandleFail("500",t.getMsg())
        }
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        // Parse errors map to 501, network and HTTP errors to 502, and null pointers to 503.
        when (e) {
            is JsonSyntaxException, is JSONException, is IllegalStateException -> {
                onHandleFail("501","数据异常，请稍后再试")
            }
            is UnknownHostException, is SocketException, is HttpException, is retrofit2.adapter.rxjava2.HttpException -> {
                onHandleFail("502","服务器异常，请稍后再试")
            }
            is NullPointerException -> {
                onHandleFail("503","数据异常，请稍后再试")
            }
            else -> {
                // Only unlisted errors check connectivity, giving 504 when offline and 505
                // otherwise.
                if (!NetworkUtils.isConnected(BaseApplication.getInstance())) {
                    onHandleFail("504", "网络连接不可用，检查你的网络设置")
                } else {
                    onHandleFail("505", "服务器异常，请稍后再试")
                }
            }
        }
        // A stream that ends in an error gets no onComplete, so onFinally is called here instead.
        onFinally()
    }

    open fun onHandleFail(code: String?, errorMsg: String?) {
        ToastUtils.show(errorMsg ?: "请求失败")
    }

    open fun onFinally() {

    }

    abstract fun onHandleSuccess(t: T)
}
