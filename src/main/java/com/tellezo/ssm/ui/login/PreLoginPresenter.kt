/*
 * Presenter for the pre-login screen with no logic of its own; it passes the injected view to
 * BasePresenter.
 */
package com.tellezo.ssm.ui.login

import com.mwy.baselibrary.common.BasePresenter

import javax.inject.Inject

class PreLoginPresenter
@Inject
constructor(rootView: PreLoginContract.View) : BasePresenter<PreLoginContract.View>(rootView), PreLoginContract.Presenter {

}
