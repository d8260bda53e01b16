package com.tellezo.ssm.common

import com.mwy.baselibrary.common.IPresenter
import com.mwy.baselibrary.common.IView

/**
 * Contract for screens with no view or presenter members of their own (the splash screen).
 */
interface DefaultContract {
    /**
     * Adds nothing to IView or IPresenter.
     */
    interface View : IView

    interface Presenter : IPresenter
}
