/*
 * Drives one screen for both merchant registration and password reset, picked by the int extra
 * "extra_type" that is read into type. The verify-code button checks the phone and asks the
 * presenter to send an SMS. The confirm button checks the fields and calls register or
 * resetPassword. A successful register chains into presenter.login and then presenter.shopCheck,
 * while a successful reset returns to LoginActivity. Each request is preceded by showLoading, and
 * the presenter hides the loading state when the call finishes.
 */
package com.tellezo.ssm.ui.login

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import com.jakewharton.rxbinding2.widget.RxTextView
import com.mwy.baselibrary.common.BaseActivity
import com.mwy.baselibrary.utils.PhoneStringUtils
import com.tellezo.ssm.R
import com.tellezo.ssm.Router
import com.tellezo.ssm.bean.ShopCheckBean
import com.tellezo.ssm.bean.User
import com.tellezo.ssm.singleClick
import com.tellezo.ssm.toastJ
import com.tellezo.ssm.ui.common_web.CommonWebActivity
import com.tellezo.ssm.ui.home.MainActivity

import io.reactivex.Observable

import kotlinx.android.synthetic.main.activity_register.*

import org.jetbrains.anko.startActivity

class RegisterForgetActivity : BaseActivity<RegisterForgetPresenter>(),RegisterForgetContract.View{
    //0是注册 1是忘记密码
    var type  = 0
    /**
     * Toggled by taps on protocolCl; registration is refused until it is true, while the reset
     * branch ignores it.
     */
    var accept = false;
    override fun initViews(savedInstanceState: Bundle?) {
        // A missing extra falls back to 0, the registration mode.
        type = intent.getIntExtra("extra_type",0)
        mSureTv.text = if (type == 0) "立即注册" else "确定"
        protocolCl.visibility = if (type == 0) View.VISIBLE else View.GONE
        mGetVerifyCode.onCreate()
        mGetVerifyCode.singleClick {
            // clearPhone is applied only for this check; the request below sends the field text as
            // typed.
            if (!PhoneStringUtils.isPhone(PhoneStringUtils.clearPhone(mEtInputPhone.text.toString()))){
                toastJ("请输入正确的手机号")
                return@singleClick
            }
            showLoading()
            //发送验证码
            presenter.smsAuthCodeSend(mEtInputPhone.text.toString(), if (type == 0) "R" else "F", "2", "示例应用")
            // start() runs as soon as the request is issued, not when it succeeds, which is why
            // sendSmsFail calls reset().
            mGetVerifyCode.start()
        }
        mSureTv.singleClick {
           // Only 0 and 1 are handled, so any other type leaves this button doing nothing, even
           // though the labels above treat it like reset.
           when(type){
               0->{//注册
                   if (!PhoneStringUtils.isPhone(PhoneStringUtils.clearPhone(mEtInputPhone.text.toString()))){
                       toastJ("请输入正确的手机号")
                       return@singleClick
                   }
                   if (mEtInputVerifyCode.text.toString().isEmpty()){
                       toastJ("请输入验证码")
                       return@singleClick
                   }
                   if (mEtInputNewPwd.text.toString().isEmpty()){
                       toastJ("请输入密码")
                       return@singleClick
                   }
                   // Checked last, so toasts for missing fields take priority over the agreement
                   // prompt.
                   if(!accept){
                       toastJ("请先同意协议")
                       return@singleClick
                   }
                   showLoading()
                   // Arguments are code, password, "2", phone; the phone doubles as the username
                   // and is handed back through registerSuccess for the follow-up login.
                   presenter.register(mEtInputVerifyCode.text.toString(), mEtInputNewPwd.text.toString(), "2", mEtInputPhone.text.toString())
               }
               1->{//忘记密码
                   if (!PhoneStringUtils.isPhone(PhoneStringUtils.clearPhone(mEtInputPhone.text.toString()))){
                       toastJ("请输入正确的手机号")
                       return@singleClick
                   }
                   if (mEtInputVerifyCode.text.toString().isEmpty()){
                       toastJ("请输入验证码")
                       return@singleClick
                   }
                   if (mEtInputNewPwd.text.toString().isEmpty()){
                       toastJ("请输入密码")
                       return@singleClick
                   }
                   showLoading()
                   presenter.resetPassword(mEtInputVerifyCode.text.toString(), mEtInputNewPwd.text.toString(), "2", mEtInputPhone.text.toString())

               }
           }
        }
        // The image is chosen from the old value before flipping it, so the icon always matches
        // the new state.
        protocolCl.singleClick {
            if (accept){
                acceptIv.setImageResource(R.mipmap.unaccept)
            }else{
                acceptIv.setImageResource(R.mipmap.accept)
            }
            accept = !accept
        }

        val mobileObservable: Observable<CharSequence> = RxTextView.textChanges(mEtInputPhone)
        val authCodeObservable: Observable<CharSequence> = RxTextView.textChanges(mEtInputVerifyCode)
        val passwordObservable: Observable<CharSequence> = RxTextView.textChanges(mEtInputNewPwd)

        val protocol = SpannableString("同意《用户授权协议》《用户隐私协议》")

        // Span ranges are character offsets: "同意" occupies 0–1, so 2..10 covers the first
        // bracketed title including both brackets and 10..18 the second; changing the text means
        // recomputing them.
        protocol.setSpan(SpanClick("用户授权协议","http://docs.example/agreements/BAppUserAgreemen.html"),2,10,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        protocol.setSpan(SpanClick("用户隐私协议","http://docs.example/agreements/BAppPrivacyPolicy.html"),10,18,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        protocol.setSpan(ForegroundColorSpan(ContextCompat.getColor(this,R.color.default_color)), 2, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        protocol.setSpan(ForegroundColorSpan(ContextCompat.getColor(this,R.color.default_color)), 10, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the ClickableSpans would be drawn but would never receive
        // taps.
        protocolTv.movementMethod = LinkMovementMethod.getInstance()
        protocolTv.text = protocol
    }

    override fun initToolBar() {
        tool_bar.setNavigationOnClickListener { onBackPressed() }
        // Reads type, so the title is right only if initViews has already run.
        tv_tool_bar_title.text = if (type == 0) "商家入驻" else "忘记密码"
    }

    /**
     * Reuses the credentials just entered to sign in immediately instead of sending the user back
     * to the login screen.
     */
    override fun registerSuccess(phone:String,pwd:String) {
        showLoading()
        presenter.login(phone,pwd)
    }

    override fun resetPasswordSuccess() {
        toastJ("修改密码成功")
        startActivity<LoginActivity>()
        finish()
    }

    override fun sendSmsSuccess() {
        toastJ("发送成功,请注意查收短信")
    }

    override fun sendSmsFail(msg:String?) {
        toastJ(msg)
        mGetVerifyCode.reset()
    }

    /**
     * Login success does not navigate directly; it requests a shop check, and navigation happens
     * in the shop-check callbacks below.
     */
    override fun loginSuccess(user: User) {
        showLoading()
        presenter.shopCheck()
    }

    override fun loginFail(msg:String?) {
        toastJ(msg)
    }

    override fun shopCheckSuccess(t: ShopCheckBean) {
        Router.routerToMain(this, t)
        finish()
    }

    /**
     * Unlike the success path, this opens MainActivity without finishing the current screen.
     */
    override fun shopCheckFailed() {
        startActivity<MainActivity>()
    }

    override fun getLayoutId(): Int = R.layout.activity_register

    override fun initData() {
    }

    /**
     * Opens CommonWebActivity with the given title and link; the text colour comes from the
     * separate ForegroundColorSpan.
     */
    class SpanClick(private val name: String, private val url: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            widget.context.startActivity<CommonWebActivity>(
                CommonWebActivity.EXTRA_TITLE_NAME to name,
                CommonWebActivity.EXTRA_WEB_LINK to url
            )
        }

        /**
         * Not calling super skips ClickableSpan's default link colour and underline, so only the
         * ForegroundColorSpan colour shows and no underline is drawn.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }
}
