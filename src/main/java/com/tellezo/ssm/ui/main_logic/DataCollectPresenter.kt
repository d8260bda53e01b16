/*
 * Sends each step of the data-collection form to the server and passes the reply back to the view.
 * Every method subscribes to one Api call bound to bindLifecycle(). Each forwards a successful
 * CommitResponseBean to returnNextStep on the view and hides loading in onFinally. The methods
 * share only mRootView and do not depend on one another, so nothing here enforces the order of the
 * steps.
 */
package com.tellezo.ssm.ui.main_logic

import com.mwy.baselibrary.common.BaseObserver
import com.tellezo.ssm.bean.CommitResponseBean
import com.tellezo.ssm.bean.FirstCommitBean
import com.tellezo.ssm.bean.FourthCommitBean
import com.tellezo.ssm.bean.SecondCommitBean
import com.tellezo.ssm.bean.ThirdCommitBean
import com.tellezo.ssm.common.CommonPresenter
import com.tellezo.ssm.common.ICommitResponseView
import com.tellezo.ssm.retrofit.Api
import javax.inject.Inject

/**
 * 资料收集
 * 此类--》Presenter
 */
class DataCollectPresenter @Inject constructor(rootView: DataCollectContract.View) :
    CommonPresenter<DataCollectContract.View>(rootView), DataCollectContract.Presenter {

    /**
     * Submits step one. The view given to the constructor must also implement ICommitResponseView,
     * because the success handler casts mRootView to it.
     */
    fun firstCommit(firstCommitBean: FirstCommitBean) {
        Api.getInstance().firstCommit(firstCommitBean).`as`(bindLifecycle())
            .subscribe(object : BaseObserver<CommitResponseBean>() {
                override fun onHandleSuccess(t: CommitResponseBean?) {
                    (mRootView as ICommitResponseView).returnNextStep(t!!)
                }

                // Calls the base onFinally first, then hides the view's loading indicator.
                override fun onFinally() {
                    super.onFinally()
                    mRootView.hideLoading()
                }
            }

            )
    }

    /**
     * Uses the same reply path as firstCommit, but sends the step-one bean to the edit call
     * instead of the submit call.
     */
    fun firstEdit(firstCommitBean: FirstCommitBean) {
        Api.getInstance().firstEdit(firstCommitBean).`as`(bindLifecycle())
            .subscribe(object : BaseObserver<CommitResponseBean>() {
                override fun onHandleSuccess(t: CommitResponseBean?) {
                    (mRootView as ICommitResponseView).returnNextStep(t!!)
                }

                override fun onFinally() {
                    super.onFinally()
                    mRootView.hideLoading()
                }
            }

            )
    }


    /**
     * Submits step two; success and cleanup match firstCommit.
     */
    fun secondCommit(secondCommitBean: SecondCommitBean) {
        Api.getInstance().secondCommit(secondCommitBean).`as`(bindLifecycle())
            .subscribe(object : BaseObserver<CommitResponseBean>() {
                override fun onHandleSuccess(t: CommitResponseBean?) {
                    (mRootView as ICommitResponseView).returnNextStep(t!!)
                }

                override fun onFinally() {
                    super.onFinally()
                    mRootView.hideLoading()
                }
            }

            )
    }

    /**
     * Submits step three with the same success and cleanup handling.
     */
    fun thirdCommit(thirdCommitBean: ThirdCommitBean) {
        Api.getInstance().thirdCommit(thirdCommitBean).`as`(bindLifecycle())
            .subscribe(object : BaseObserver<CommitResponseBean>() {
                override fun onHandleSuccess(t: CommitResponseBean?) {
                    (mRootView as ICommitResponseView).returnNextStep(t!!)
                }

                override fun onFinally() {
                    super.onFinally()
                    mRootView.hideLoading()
                }
            }

            )
    }


    /**
     * Submits step four. Like every other step, its reply goes to returnNextStep, so the view
     * decides what follows.
     */
    fun fourthCommit(fourthCommitBean: FourthCommitBean) {
        Api.getInstance().fourthCommit(fourthCommitBean).`as`(bindLifecycle())
            .subscribe(object : BaseObserver<CommitResponseBean>() {
                override fun onHandleSuccess(t: CommitResponseBean?) {
                    (mRootView as ICommitResponseView).returnNextStep(t!!)
                }

                override fun onFinally() {
                    super.onFinally()
                    mRootView.hideLoading()
                }
            }

            )
    }


}
