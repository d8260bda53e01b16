/*
 * Injected with a QrContract.View; it adds no behaviour beyond BasePresenter.
 */
package com.tellezo.ssm.ui.fragments.qr

import com.mwy.baselibrary.common.BasePresenter

import javax.inject.Inject

class QrPresenter @Inject constructor(rootView: QrContract.View) :
    BasePresenter<QrContract.View>(rootView), QrContract.Presenter{

}
