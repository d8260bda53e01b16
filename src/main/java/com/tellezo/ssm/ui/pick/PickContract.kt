/*
 * Pairs a marker presenter with a view that must accept both category and bank lists.
 */
package com.tellezo.ssm.ui.pick

import com.mwy.baselibrary.common.IPresenter
import com.mwy.baselibrary.common.IView
import com.tellezo.ssm.common.IReturnBanksView
import com.tellezo.ssm.common.IReturnCategoryView

interface PickContract {
    interface Presenter : IPresenter
    interface View : IView, IReturnCategoryView, IReturnBanksView
}
