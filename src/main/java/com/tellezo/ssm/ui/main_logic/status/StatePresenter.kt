/*
 * An injectable presenter for the payment screen; pingPay comes from CommonPresenter.
 */
package com.tellezo.ssm.ui.main_logic.status

import com.tellezo.ssm.common.CommonPresenter
import javax.inject.Inject

class StatePresenter @Inject constructor(rootView: StateContract.View) : CommonPresenter<StateContract.View>(rootView), StateContract.Presenter
