/*
 * Base subscriber for requests that return a BaseEntity. onNext sorts the envelope into success,
 * sign-out or failure, and onError maps the exception to a failure code and message. Subclasses
 * implement onHandleSuccess and may override onHandleFailed, which by default shows the message as
 * a toast, and onFinally.
 */
package com.mwy.baselibrary.common;

import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonParseException;
import com.hjq.toast.ToastUtils;
import com.mwy.baselibrary.utils.NetworkUtils;

import java.net.SocketException;
import java.net.UnknownHostException;

import org.json.JSONException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Unwraps a BaseEntity: success hands resultData to onHandleSuccess, anything else goes to
 * onHandleFailed(code, message). onFinally runs once the stream completes or fails.
 */
public abstract class BaseObserver<T> implements Observer<BaseEntity<T>> {

    /** The server's code for an expired or unknown token: the app's GlobalReceiver signs the user out. */
    private static final String CODE_LOGIN_OUT = "401";

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseEntity<T> entity) {
        if (entity.isSuccess()) {
            onHandleSuccess(entity.getResultData());
        } else if (CODE_LOGIN_OUT.equals(entity.getResultCode())) {
            Context context = BaseApplication.getInstance();
            context.sendOrderedBroadcast(new Intent("ACTION_APP_LOGIN_OUT").setPackage(context.getPackageName())
                    .putExtra("msg", entity.getResultDesc()), null);
        } else {
            onHandleFailed(entity.getResultCode(), entity.getResultDesc());
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // The order of the checks matters: an exception that matches two groups gets the first
        // group's code, and connectivity is checked only for types not listed above. For example,
        // a SocketException gives 502 even when the device is offline.
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof IllegalStateException) {
            onHandleFailed("501", "数据异常，请稍后再试");
        } else if (e instanceof UnknownHostException || e instanceof SocketException || e instanceof HttpException) {
            onHandleFailed("502", "服务器异常，请稍后再试");
        } else if (e instanceof NullPointerException) {
            onHandleFailed("503", "数据异常，请稍后再试");
        } else if (!NetworkUtils.isConnected(BaseApplication.getInstance())) {
            onHandleFailed("504", "网络连接不可用，检查你的网络设置");
        } else {
            onHandleFailed("505", "服务器异常，请稍后再试");
        }
        // onFinally follows the failure callback. RxJava never calls both onError and onComplete,
        // so it runs once per stream.
        onFinally();
    }

    @Override
    public void onComplete() {
        onFinally();
    }

    protected abstract void onHandleSuccess(T t);

    public void onHandleFailed(String error_code, String message) {
        ToastUtils.show(message);
    }

    public void onFinally() {
    }
}
