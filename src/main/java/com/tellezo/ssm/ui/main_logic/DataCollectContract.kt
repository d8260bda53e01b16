/*
 * Declares the view and presenter roles for data collection; the view combines IView with
 * IBackView.
 */
package com.tellezo.ssm.ui.main_logic

import com.mwy.baselibrary.common.IPresenter
import com.mwy.baselibrary.common.IView
import com.tellezo.ssm.common.IBackView

interface DataCollectContract {

    interface View : IView, IBackView

    interface Presenter : IPresenter
}
