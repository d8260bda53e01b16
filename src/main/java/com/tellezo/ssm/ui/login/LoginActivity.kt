/*
 * Offers password login and SMS-code login, with codeLogin choosing which input is read. Each path
 * first checks the phone number, then shows loading and calls the presenter. A successful login
 * immediately starts the shop check, and the check's result decides where the user goes next. A
 * failed SMS send resets the countdown button.
 */
package com.tellezo.ssm.ui.login

import android.os.Bundle
import android.view.View

import com.mwy.baselibrary.common.BaseActivity
import com.mwy.baselibrary.utils.PhoneStringUtils
import com.tellezo.ssm.R
import com.tellezo.ssm.Router
import com.tellezo.ssm.bean.ShopCheckBean
import com.tellezo.ssm.bean.User
import com.tellezo.ssm.singleClick
import com.tellezo.ssm.toastJ
import com.tellezo.ssm.ui.home.MainActivity

import kotlinx.android.synthetic.main.activity_login.*

import org.jetbrains.anko.startActivity

class LoginActivity : BaseActivity<LoginPresenter>(), LoginContract.View {
    //false 密码登录 true 验证码登录
    var codeLogin = false

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun initViews(savedInstanceState: Bundle?) {
        mGetVerifyCode.onCreate()
        mGetVerifyCode.singleClick {
            // The check runs on the number after clearPhone has cleaned it.
            if (!PhoneStringUtils.isPhone(PhoneStringUtils.clearPhone(mEtInputPhone.text.toString()))) {
                toastJ("请输入正确的手机号")
                return@singleClick
            }
            showLoading()
            presenter.sendSms(mEtInputPhone.text.toString())
            // The countdown starts at once, before the send result arrives; sendSmsFail resets it.
            mGetVerifyCode.start()
        }
        mSwitchLoginTypeTv.singleClick {
            codeLogin = !codeLogin
            // The hidden field keeps its text but is not read while the other mode is active.
            mEtInputPwd.visibility = if (codeLogin) View.GONE else View.VISIBLE
            mCodeLl.visibility = if (codeLogin) View.VISIBLE else View.GONE
            mSwitchLoginTypeTv.text = if (codeLogin) "密码登录" else "验证码登录"
        }
        mLoginTv.singleClick {
            val phone = mEtInputPhone.text.toString()
            if (!PhoneStringUtils.isPhone(PhoneStringUtils.clearPhone(phone))) {
                toastJ("请输入正确的手机号")
                return@singleClick
            }
            if (codeLogin) {
                if (mEtInputVerifyCode.text.toString().isEmpty()) {
                    toastJ("请输入验证码")
                    return@singleClick
                }
                showLoading()
                // Code mode sends an empty password with type "phone"; password mode sends an
                // empty code with type "username".
                presenter.login(phone, mEtInputVerifyCode.text.toString(), "", "phone")
            } else {
                if (mEtInputPwd.text.toString().isEmpty()) {
                    toastJ("请输入密码")
                    return@singleClick
                }
                showLoading()
                presenter.login(phone, "", mEtInputPwd.text.toString(), "username")
            }
        }
        mForgetPwdTv.singleClick {
            startActivity<RegisterForgetActivity>("extra_type" to 1)
        }
    }

    override fun initToolBar() {
        tool_bar.setNavigationOnClickListener { onBackPressed() }
        tv_tool_bar_title.text = "登录"
    }

    override fun initData() {
    }

    override fun sendSmsSuccess() {
        toastJ("发送成功,请注意查收短信")
    }

    // CommonPresenter.sendSms has already shown the message.
    override fun sendSmsFail(msg: String?) {
        mGetVerifyCode.reset()
    }

    /**
     * Loading is shown again because the presenter hides it once login ends, and the shop check is
     * a second request.
     */
    override fun loginSuccess(user: User) {
        showLoading()
        presenter.shopCheck()
    }

    override fun loginFail(msg: String?) {
        toastJ(msg)
    }

    /**
     * finish removes login from the back stack once routing is done.
     */
    override fun shopCheckSuccess(t: ShopCheckBean) {
        Router.routerToMain(this, t)
        finish()
    }

    /**
     * Unlike the success path, this does not finish, so login stays under MainActivity.
     */
    override fun shopCheckFailed() {
        startActivity<MainActivity>()
    }
}
