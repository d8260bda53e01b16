/*
 * Shows the result of a shop application by placing one fragment into stateFl, chosen from the
 * reviewStatus of the ShopCheckBean passed in the intent. Statuses 0 and 3 get the commit-success
 * fragment. Status 1 gets either that fragment or the pay fragment, depending on the fee. Statuses
 * 2 and 8 get the failure fragment. Each fragment receives the same bean through its newInstance
 * arguments.
 */
package com.tellezo.ssm.ui.main_logic.status

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.support.v7.widget.Toolbar
import android.widget.TextView
import com.mwy.baselibrary.common.BaseActivity
import com.tellezo.ssm.R
import com.tellezo.ssm.bean.ShopCheckBean
import com.tellezo.ssm.isNullOrEmpty
import com.tellezo.ssm.ui.home.MainActivity

class StateActivity: BaseActivity<StatePresenter>(), StateContract.View{
    override fun getLayoutId(): Int {
        return R.layout.activity_status
    }

    override fun initData() {
    }

    var shopCheckBean: ShopCheckBean = ShopCheckBean()

    override fun initViews(savedInstanceState: Bundle?) {
        // The intent must carry a ShopCheckBean under "shopCheckBean"; the cast is to a non-null
        // type, so a missing extra throws here.
        shopCheckBean = intent.getSerializableExtra("shopCheckBean") as ShopCheckBean

        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // A reviewStatus outside 0, 1, 2, 3 and 8 adds no fragment, leaving stateFl empty.
        when(shopCheckBean.reviewStatus){
            // 提交成功
            0 -> {
                fragmentTransaction.add(R.id.stateFl, StateCommitSuccessFragment.newInstance(shopCheckBean), "stateCommitSuccessFragment")
                // commitAllowingStateLoss lets the commit run even after state was saved,
                // accepting that the addition may be lost on restore.
                fragmentTransaction.commitAllowingStateLoss()
            }
            1 -> {
                // A fee that passes the not-empty check and is zero or less counts as free
                // signing, e.g. fee 0 shows the commit-success fragment; otherwise, e.g. fee 100,
                // the pay fragment is shown.
                if(shopCheckBean.fee.isNullOrEmpty().not() && shopCheckBean.fee <= 0){
                    // 免费签约
                    fragmentTransaction.add(R.id.stateFl, StateCommitSuccessFragment.newInstance(shopCheckBean), "stateCommitSuccessFragment")
                    fragmentTransaction.commitAllowingStateLoss()
                }else{
                    // 付款
                    fragmentTransaction.add(R.id.stateFl, StatePayFragment.newInstance(shopCheckBean), "stateFailedFragment")
                    fragmentTransaction.commitAllowingStateLoss()
                }

            }
            // 待签约
            3 -> {
                fragmentTransaction.add(R.id.stateFl, StateCommitSuccessFragment.newInstance(shopCheckBean), "stateCommitSuccessFragment")
                fragmentTransaction.commitAllowingStateLoss()
            }
            2,8 -> {
                fragmentTransaction.add(R.id.stateFl, StateFailedFragment.newInstance(shopCheckBean), "stateFailedFragment")
                fragmentTransaction.commitAllowingStateLoss()
            }
        }
    }


    override fun initToolBar() {
        // 设置标题
        val toolBarTitleTv = findViewById<TextView>(R.id.tv_tool_bar_title)
        toolBarTitleTv.text = "开通结果"
        val toolbar = findViewById<Toolbar>(R.id.tool_bar)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }
    fun toMain(){
        val intent: Intent = Intent(this@StateActivity, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

}
