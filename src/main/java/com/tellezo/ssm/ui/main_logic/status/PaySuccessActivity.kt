/*
 * Shows the paid amount after a successful payment and offers one button that restarts the app at
 * MainActivity. The amount comes from the "amount" string extra of the launching intent and is
 * shown as is. As an IShopCheckView, a successful shop check is passed to Router and this screen
 * closes, while a failed check is ignored.
 */
package com.tellezo.ssm.ui.main_logic.status

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.widget.TextView
import com.mwy.baselibrary.common.BaseActivity
import com.tellezo.ssm.Router
import com.tellezo.ssm.R
import com.tellezo.ssm.bean.ShopCheckBean
import com.tellezo.ssm.common.IShopCheckView
import com.tellezo.ssm.singleClick
import com.tellezo.ssm.ui.home.MainActivity

class PaySuccessActivity : BaseActivity<PaySuccessPresenter>(), PaySuccessContract.View, IShopCheckView{
    override fun getLayoutId(): Int = R.layout.activity_pay_success

    override fun initData() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // 显示金额
        val amountTv = findViewById<TextView>(R.id.paySuccessAmountTv)
        amountTv.text = intent.getStringExtra("amount")
        val sureTv = findViewById<TextView>(R.id.paySuccessSureTv)
        sureTv.singleClick {
            val intent: Intent = Intent(this@PaySuccessActivity, MainActivity::class.java)
            // CLEAR_TASK together with NEW_TASK empties the current task before MainActivity
            // starts, so Back cannot return to the payment screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }
    }
    override fun initToolBar() {
        val toolbar = findViewById<Toolbar>(R.id.tool_bar)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        val toolBarTitleTv = findViewById<TextView>(R.id.tv_tool_bar_title)
        toolBarTitleTv.text = "支付成功"
    }

    override fun shopCheckSuccess(t: ShopCheckBean) {
        Router.router(this, t)
        finish()
    }

    override fun shopCheckFailed() {
    }
}
