package com.tellezo.ssm.ui.login

import com.mwy.baselibrary.common.IPresenter
import com.mwy.baselibrary.common.IView
import com.tellezo.ssm.bean.User
import com.tellezo.ssm.common.ISendSmsView
import com.tellezo.ssm.common.IShopCheckView

/**
 * Login by password or by SMS code; a successful login goes on to the shop check.
 */
interface LoginContract {
    /**
     * Also receives the sendSms and shopCheck results that CommonPresenter reports through
     * ISendSmsView and IShopCheckView.
     */
    interface View : IView, ISendSmsView, IShopCheckView {
        fun loginSuccess(user: User)
        fun loginFail(msg: String?)
    }

    interface Presenter : IPresenter
}
