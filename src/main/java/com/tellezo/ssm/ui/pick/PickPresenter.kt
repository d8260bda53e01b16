/*
 * An injectable presenter for the pick screen; categoryList and bankList are inherited.
 */
package com.tellezo.ssm.ui.pick

import com.tellezo.ssm.common.CommonPresenter
import javax.inject.Inject

class PickPresenter @Inject constructor(rootView: PickContract.View) : CommonPresenter<PickContract.View>(rootView), PickContract.Presenter
