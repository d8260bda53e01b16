/*
 * Main screen contract: its View joins the base view with the update-check and IM-signature
 * callbacks.
 */
package com.tellezo.ssm.ui.home

import com.mwy.baselibrary.common.IPresenter
import com.mwy.baselibrary.common.IView
import com.tellezo.ssm.common.ICheckUpdateView
import com.tellezo.ssm.common.IGetImSig

interface MainContract {
    interface View : IView,ICheckUpdateView, IGetImSig
    interface Presenter : IPresenter
}
