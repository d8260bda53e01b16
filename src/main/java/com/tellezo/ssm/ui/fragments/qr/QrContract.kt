/*
 * Pairs empty View and Presenter interfaces built on the base IView and IPresenter.
 */
package com.tellezo.ssm.ui.fragments.qr

import com.mwy.baselibrary.common.IPresenter
import com.mwy.baselibrary.common.IView

interface QrContract {
    interface View : IView{

    }

    interface Presenter : IPresenter{

    }
}
