/*
 * Marker View and Presenter interfaces for the payment success screen, with no added members.
 */
package com.tellezo.ssm.ui.main_logic.status

import com.mwy.baselibrary.common.IPresenter
import com.mwy.baselibrary.common.IView

interface PaySuccessContract{
    interface View : IView
    interface Presenter : IPresenter
}
