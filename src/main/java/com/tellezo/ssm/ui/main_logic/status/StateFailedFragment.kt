/*
 * Fragment shown when a shop application was rejected (reviewStatus 2) or the shop failed review
 * (reviewStatus 8). It reads its ShopCheckBean from the arguments and sets the message and button
 * text for the status. On click it sends the user back into the matching form or to MainActivity.
 * It also fetches the shop detail through the presenter and keeps the answer from
 * returnShopBackBeanSuccess in shopBackDetail.
 */
package com.tellezo.ssm.ui.main_logic.status

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.mwy.baselibrary.common.BaseFragment
import com.tellezo.ssm.R
import com.tellezo.ssm.UserProxy
import com.tellezo.ssm.bean.ShopBackDetail
import com.tellezo.ssm.bean.ShopCheckBean
import com.tellezo.ssm.common.IBackView
import com.tellezo.ssm.isNullOrEmpty
import com.tellezo.ssm.singleClick
import com.tellezo.ssm.ui.home.MainActivity
import com.tellezo.ssm.ui.main_logic.AccountInfoActivity
import com.tellezo.ssm.ui.main_logic.BusinessLicenseInfoActivity
import org.jetbrains.anko.startActivity

class StateFailedFragment : BaseFragment<StatePresenter>(), StateContract.View, IBackView {

    companion object {
        fun newInstance(shopCheckBean: ShopCheckBean): StateFailedFragment {
            val args = Bundle()
            val fragment = StateFailedFragment()
            args.putSerializable("shopCheckBean", shopCheckBean)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_state1

    /**
     * This is nullable, so every read below uses safe calls; a null bean matches neither status
     * and leaves the layout's default texts.
     */
    var shopCheckBean: ShopCheckBean? = ShopCheckBean()
    var shopBackDetail: ShopBackDetail? = null

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        shopCheckBean = arguments!!.getSerializable("shopCheckBean") as ShopCheckBean?

        if (shopCheckBean?.reviewStatus == 2) {
            // 未通过
            if (shopCheckBean?.step == 2) {
                // 财务，账户信息
                getView()!!.findViewById<TextView>(R.id.reApplyTv).apply {
                    text = "修改结算账户"
                }
            }
            getView()!!.findViewById<TextView>(R.id.failedMsgTv).apply {
                // The review message is inserted into the failed_msg resource, and an absent
                // message becomes an empty string.
                text = String.format(getString(R.string.failed_msg),
                    shopCheckBean?.reviewMsg ?: "")
            }
        } else if (shopCheckBean?.reviewStatus == 8) {
            getView()!!.findViewById<TextView>(R.id.failedMsgTv).apply {
                text = "您的店铺未通过审核"
            }
            getView()!!.findViewById<TextView>(R.id.reApplyTv).apply {
                text = "返回"
            }
        }


        getView()!!.findViewById<TextView>(R.id.reApplyTv).singleClick {
            // 重新申请
            if (shopBackDetail.isNullOrEmpty()) {
                presenter.shopDetail(UserProxy.getInstance().getUser(activity).shopId)
            }
            if (shopCheckBean?.reviewStatus == 2) {
                if (shopCheckBean?.step == 2) {
                    // The financial_review flag is passed only for rejections at step 2, which
                    // reopen the account form.
                    requireActivity().startActivity<AccountInfoActivity>("financial_review" to true)
                } else {
                    // 在从营业执照开始申请
                    requireActivity().startActivity<BusinessLicenseInfoActivity>()
                }
            } else if (shopCheckBean?.reviewStatus == 8) {
                // Status 8 has no form to revisit, so the button clears the task and restarts at
                // MainActivity.
                toMain()
            }
        }
    }

    override fun initData() {
        // This starts loading the shop detail for the logged-in user's shopId as soon as data
        // initialisation runs.
        presenter.shopDetail(UserProxy.getInstance().getUser(activity).shopId)
    }

    fun toMain() {
        val intent = Intent(activity, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun returnShopBackBeanSuccess(shopBackDetail: ShopBackDetail) {
        this.shopBackDetail = shopBackDetail
    }
}
