/*
 * Pairs empty View and Presenter interfaces built on the base IView and IPresenter.
 */
package com.tellezo.ssm.ui.fragments.home

import com.mwy.baselibrary.common.IPresenter
import com.mwy.baselibrary.common.IView

interface HomeContract {
    interface View : IView{

    }


    interface Presenter : IPresenter{

    }
}
