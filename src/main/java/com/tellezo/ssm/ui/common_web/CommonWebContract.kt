/*
 * Empty contracts; they add nothing to the base view and presenter interfaces.
 */
package com.tellezo.ssm.ui.common_web

import com.mwy.baselibrary.common.IPresenter
import com.mwy.baselibrary.common.IView

interface CommonWebContract {
    interface View : IView

    interface Presenter : IPresenter
}
