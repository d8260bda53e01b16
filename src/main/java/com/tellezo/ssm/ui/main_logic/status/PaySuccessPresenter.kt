/*
 * Presenter injected with the success view; it declares no members, so all behaviour comes from
 * CommonPresenter.
 */
package com.tellezo.ssm.ui.main_logic.status

import com.tellezo.ssm.common.CommonPresenter
import javax.inject.Inject

class PaySuccessPresenter  @Inject constructor(rootView: PaySuccessContract.View): CommonPresenter<PaySuccessContract.View>(rootView), PaySuccessContract.Presenter {
}
