/*
 * Issues the registration, password-reset and login requests for the register/reset screen, each
 * bound to the view's lifecycle through bindLifecycle and reporting back through the contract's
 * view callbacks. Registration stores the returned user and hands the typed phone and password
 * back to the view, which then calls login. Login stores the user again with the phone filled in.
 * smsAuthCodeSend and shopCheck are not defined here and are inherited.
 */
package com.tellezo.ssm.ui.login

import com.mwy.baselibrary.common.BaseObserver
import com.tellezo.ssm.MyApplication
import com.tellezo.ssm.UserProxy
import com.tellezo.ssm.bean.User
import com.tellezo.ssm.common.CommonPresenter
import com.tellezo.ssm.retrofit.Api

import javax.inject.Inject

class RegisterForgetPresenter @Inject constructor(rootView : RegisterForgetContract.View)
    : CommonPresenter<RegisterForgetContract.View>(rootView),RegisterForgetContract.Presenter{
    fun register(verifyCode: String, password: String, userType: String, username: String) {
        Api.getInstance().register(verifyCode,password,userType,username).`as`(bindLifecycle()).subscribe(object : BaseObserver<User>(){
            override fun onHandleSuccess(user: User?) {
                // The user is saved before the null check, so a null body still reaches setUser;
                // only a non-null one triggers the auto-login.
                UserProxy.getInstance().setUser(MyApplication.getInstance(), user)
                user?.let {
                    mRootView.registerSuccess(username,password)
                }
            }

            override fun onFinally() {
                super.onFinally()
                mRootView?.hideLoading()
            }
        })
    }

    fun resetPassword(verifyCode: String, password: String, userType: String, username: String) {
        Api.getInstance().resetPassword(verifyCode,password,userType,username).`as`(bindLifecycle()).subscribe(object : BaseObserver<String>(){
            override fun onHandleSuccess(user: String?) {
                // Success requires a non-null body; its content is otherwise ignored.
                user?.let {
                    mRootView.resetPasswordSuccess()
                }
            }

            override fun onFinally() {
                super.onFinally()
                mRootView?.hideLoading()
            }
        })
    }

    fun login(phone: String,password:String) {
        // Only phone and password vary; the second argument is always empty and the fourth is
        // fixed to "username".
        Api.getInstance()
            .login(phone, "", password, "username")
            .`as`(bindLifecycle())
            .subscribe(object : BaseObserver<User>() {
                override fun onHandleFailed(error_code: String?, message: String?) {
                    // Falls back to a generic message when the server sends none.
                    mRootView.loginFail(message?:"登录失败")
                }
                override fun onHandleSuccess(t: User?) {
                    if (null != t){
                        // Copies the phone used to log in onto the returned user before it is
                        // stored.
                        t.phone = phone
                        UserProxy.getInstance().setUser(MyApplication.getInstance(), t)
                        mRootView.loginSuccess(t)
                    }else{
                        mRootView.loginFail("登录失败")
                    }
                }
                override fun onFinally() {
                    mRootView.hideLoading()
                }
            })
    }
}
