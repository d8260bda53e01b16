/*
 * Runs the login call through Api and ends the subscription according to the lifecycle binding. On
 * success it saves the user and tells the view; a failure or a null user reaches loginFail.
 * Loading is hidden in onFinally.
 */
package com.tellezo.ssm.ui.login

import com.mwy.baselibrary.common.BaseObserver
import com.tellezo.ssm.MyApplication
import com.tellezo.ssm.UserProxy
import com.tellezo.ssm.bean.User
import com.tellezo.ssm.common.CommonPresenter
import com.tellezo.ssm.retrofit.Api

import javax.inject.Inject

class LoginPresenter @Inject constructor(rootView: LoginContract.View) :
    CommonPresenter<LoginContract.View>(rootView), LoginContract.Presenter {

    /**
     * type "username" logs in with the password, type "phone" with the SMS code.
     */
    fun login(phone: String, code: String, password: String, type: String) {
        Api.getInstance()
            .login(phone, code, password, type)
            .`as`(bindLifecycle())
            .subscribe(object : BaseObserver<User>() {
                override fun onHandleFailed(error_code: String?, message: String?) {
                    mRootView.loginFail(message ?: "登录失败")
                }

                override fun onHandleSuccess(t: User?) {
                    if (null != t) {
                        // The typed phone overwrites the returned one, so the saved user always
                        // carries the number used to log in.
                        t.phone = phone
                        UserProxy.getInstance().setUser(MyApplication.getInstance(), t)
                        mRootView.loginSuccess(t)
                    } else {
                        // An empty success body is treated as a failed login.
                        mRootView.loginFail("登录失败")
                    }
                }

                override fun onFinally() {
                    mRootView.hideLoading()
                }
            })
    }
}
