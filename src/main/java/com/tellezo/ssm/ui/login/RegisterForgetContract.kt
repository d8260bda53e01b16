/*
 * Declares the callbacks the registration and reset screen must implement, on top of the SMS and
 * shop-check callbacks from shared interfaces; the presenter side adds nothing.
 */
package com.tellezo.ssm.ui.login

import com.mwy.baselibrary.common.IPresenter
import com.mwy.baselibrary.common.IView
import com.tellezo.ssm.bean.User
import com.tellezo.ssm.common.ISendSmsView
import com.tellezo.ssm.common.IShopCheckView

interface RegisterForgetContract {
    interface View : IView,ISendSmsView,IShopCheckView {
        fun registerSuccess(phone:String,pwd:String)
        fun resetPasswordSuccess()
        fun loginSuccess(user: User)
        fun loginFail(msg:String?)
    }

    interface Presenter : IPresenter {
    }
}
