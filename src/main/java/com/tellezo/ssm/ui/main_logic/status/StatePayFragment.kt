/*
 * Shows the amount owed for a shop check and runs payment through a bottom dialog. The fee is kept
 * in hundredths and divided by 100 for display. Tapping the pay view opens the dialog, and
 * choosing a channel asks the presenter for ping data. returnPingData passes that data to the
 * dialog's pay, and returnPingDataFailed dismisses it. A successful result opens
 * PaySuccessActivity and a failure shows a toast. The payBottomDialog field links the click
 * handler to these callbacks.
 */
package com.tellezo.ssm.ui.main_logic.status

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.hjq.toast.ToastUtils
import com.mwy.baselibrary.common.BaseFragment
import com.mwy.baselibrary.utils.MoneySimpleFormat
import com.tellezo.ssm.R
import com.tellezo.ssm.bean.ShopCheckBean
import com.tellezo.ssm.common.IReturnPingDataView
import com.tellezo.ssm.singleClick
import com.tellezo.ssm.view.dialog.PayBottomDialog
import org.jetbrains.anko.startActivity

class StatePayFragment : BaseFragment<StatePresenter>(), StateContract.View, IReturnPingDataView {

    var shopCheckBean: ShopCheckBean = ShopCheckBean()

    var payBottomDialog: PayBottomDialog? = null

    companion object {
        /**
         * The bean goes in as Serializable under the same key that initView reads back, so both
         * places must keep the key in step.
         */
        fun newInstance(shopCheckBean: ShopCheckBean) = StatePayFragment().apply {
            arguments = Bundle().apply {
                putSerializable("shopCheckBean", shopCheckBean)
            }
        }
    }

    override fun getLayoutRes() = R.layout.fragment_state3

    override fun initData() {
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        shopCheckBean = arguments!!.getSerializable("shopCheckBean") as ShopCheckBean
        // The fee is shown in whole units, so 1250 is displayed as 12.5 in MoneySimpleFormat's
        // style.
        this.view!!.findViewById<TextView>(R.id.state_info).text = MoneySimpleFormat.getMoneyType(shopCheckBean.fee / 100.0)
        this.view!!.findViewById<TextView>(R.id.mPayTv).singleClick {
            // A new dialog is built on every tap and replaces the field, so the ping callbacks
            // always target the most recent dialog.
            payBottomDialog = PayBottomDialog.newInstance(shopCheckBean.fee.toString())
            payBottomDialog?.show(activity!!.supportFragmentManager, "payBottomDialog")
            payBottomDialog?.setPayListener(object : PayBottomDialog.PayListener {
                override fun onSelectPay(channel: String?) {
                    showLoading()
                    // The raw fee is sent undivided, so 1250 stays "1250". A null channel throws
                    // here.
                    presenter.pingPay(shopCheckBean.fee.toString(), channel!!, shopCheckBean.shopId.toString())
                }

                override fun onPayResult(success: Boolean, message: String?) {
                    if (success) {
                        requireActivity().startActivity<PaySuccessActivity>("amount" to (shopCheckBean.fee / 100.0).toString())
                    } else
                        ToastUtils.show(message)
                }
            })
        }
    }

    override fun returnPingData(pingData: String) {
        // Nothing happens if no dialog has been opened yet.
        payBottomDialog?.pay(activity, pingData)
    }

    override fun returnPingDataFailed() {
        payBottomDialog?.dismiss()
    }
}
