/*
 * Pairs empty View and Presenter interfaces built on the base IView and IPresenter.
 */
package com.tellezo.ssm.ui.fragments.mine

import com.mwy.baselibrary.common.IPresenter
import com.mwy.baselibrary.common.IView

interface MineContract {
    interface View : IView{

    }

    interface Presenter : IPresenter{

    }
}
