/*
 * Injected with a MineContract.View; it adds no behaviour beyond BasePresenter.
 */
package com.tellezo.ssm.ui.fragments.mine

import com.mwy.baselibrary.common.BasePresenter

import javax.inject.Inject

class MinePresenter @Inject constructor(rootView: MineContract.View) :
    BasePresenter<MineContract.View>(rootView), MineContract.Presenter{

}
