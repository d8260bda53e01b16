/*
 * Declares the pre-login view and presenter roles with no extra members.
 */
package com.tellezo.ssm.ui.login

import com.mwy.baselibrary.common.IPresenter
import com.mwy.baselibrary.common.IView

interface PreLoginContract {

    interface View : IView

    interface Presenter : IPresenter
}
