/*
 * Presenter with no behaviour of its own; Dagger builds it with the activity as its view.
 */
package com.tellezo.ssm.ui.common_web

import com.mwy.baselibrary.common.BasePresenter

import javax.inject.Inject

class CommonWebPresenter @Inject constructor(rootView: CommonWebContract.View) :
    BasePresenter<CommonWebContract.View>(rootView), CommonWebContract.Presenter
