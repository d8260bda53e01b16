/*
 * Marker View, Presenter and Model interfaces; StateActivity and both state fragments here
 * implement the View.
 */
package com.tellezo.ssm.ui.main_logic.status

import com.mwy.baselibrary.common.IModel
import com.mwy.baselibrary.common.IPresenter
import com.mwy.baselibrary.common.IView

interface StateContract {

    interface View : IView
    interface Presenter : IPresenter

    interface Model : IModel
}
