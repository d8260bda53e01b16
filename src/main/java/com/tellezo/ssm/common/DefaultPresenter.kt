package com.tellezo.ssm.common

import javax.inject.Inject

/**
 * Presenter with only the shared CommonPresenter calls (the splash screen's shop check).
 */
class DefaultPresenter @Inject constructor(rootView: DefaultContract.View) :
    CommonPresenter<DefaultContract.View>(rootView), DefaultContract.Presenter
