/*
 * Injected with a MainContract.View; every behaviour it has comes from CommonPresenter.
 */
package com.tellezo.ssm.ui.home

import com.tellezo.ssm.common.CommonPresenter

import javax.inject.Inject

class MainPresenter @Inject constructor(rootView: MainContract.View) :
    CommonPresenter<MainContract.View>(rootView), MainContract.Presenter
