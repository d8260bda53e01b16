/*
 * Injected with a HomeContract.View; it adds no behaviour beyond CommonPresenter.
 */
package com.tellezo.ssm.ui.fragments.home

import com.tellezo.ssm.common.CommonPresenter

import javax.inject.Inject

class HomePresenter @Inject constructor(rootView: HomeContract.View) :
    CommonPresenter<HomeContract.View>(rootView), HomeContract.Presenter{

}
