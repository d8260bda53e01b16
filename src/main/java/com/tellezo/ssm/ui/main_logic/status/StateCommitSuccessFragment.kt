/*
 * Fragment shown while an application is submitted or awaiting contract signing, reading its
 * ShopCheckBean from the arguments set by newInstance. For reviewStatus 3 it relabels the screen
 * for signing, and its button asks the presenter for a contract; the reply arrives in
 * returnContractUrlSuccess, which opens the contract's short URL in CommonWebActivity. For any
 * other status the button returns to MainActivity and finishes the host activity.
 */
package com.tellezo.ssm.ui.main_logic.status

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.mwy.baselibrary.common.BaseFragment
import com.tellezo.ssm.R
import com.tellezo.ssm.bean.ContractBean
import com.tellezo.ssm.bean.ShopCheckBean
import com.tellezo.ssm.common.IContractView
import com.tellezo.ssm.singleClick
import com.tellezo.ssm.ui.common_web.CommonWebActivity
import com.tellezo.ssm.ui.home.MainActivity
import org.jetbrains.anko.startActivity

class StateCommitSuccessFragment: BaseFragment<StatePresenter>(), StateContract.View, IContractView{

    companion object {
        /**
         * The bean travels as a Serializable in the arguments bundle so initView can read it back.
         */
        fun newInstance(shopCheckBean: ShopCheckBean): StateCommitSuccessFragment {
            val args = Bundle()
            args.putSerializable("shopCheckBean", shopCheckBean)
            val fragment = StateCommitSuccessFragment()
            fragment.arguments = args
            return fragment
        }
    }
    override fun getLayoutRes(): Int = R.layout.fragment_state2
    override fun initData() {}

    var shopCheckBean: ShopCheckBean = ShopCheckBean()

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // Arguments must exist and hold the bean, otherwise the !! or the non-null cast throws.
        shopCheckBean = arguments!!.getSerializable("shopCheckBean") as ShopCheckBean

        if(shopCheckBean.reviewStatus == 3){
            getView()!!.findViewById<TextView>(R.id.state_info).apply {
                text = "资料审核成功"
            }
            getView()!!.findViewById<TextView>(R.id.state_desc).apply {
                text = "您的资料已审核通过"
            }
            getView()!!.findViewById<TextView>(R.id.completeTv).apply {
                text = "签署合同"
            }
        }

        getView()!!.findViewById<TextView>(R.id.completeTv).singleClick {
            // 完成
            if(shopCheckBean.reviewStatus == 3){
                // 获取合同
                showLoading()
                // The shop id is sent as text, and the result comes back through IContractView
                // rather than from this call.
                presenter.signContract(shopCheckBean.shopId.toString())
            }else{
                toMain()
                activity!!.finish()
            }
        }
    }


    fun toMain(){
        val intent: Intent = Intent(activity, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun returnContractUrlSuccess(contractBean: ContractBean) {
        requireActivity().startActivity<CommonWebActivity>(CommonWebActivity.EXTRA_WEB_LINK to contractBean.shortUrl,
            CommonWebActivity.EXTRA_TITLE_NAME to "签合同")
    }
}
