/*
 * Runs the bank account step of shop onboarding. It collects the receiving account type, name,
 * number and bank, the full bank name, the reserved phone with its SMS code, a contact email, an
 * opening permit photo and optional backup account fields, and sends them through the presenter.
 * Saved data is requested in initData and arrives in returnShopBackBeanSuccess, which makes the
 * loaded step-three bean the shared thirdCommitBean and fills the views from it. Picker and photo
 * results return through onActivityResult by request code, and an uploaded photo's path is stored
 * via uploadSuccess. commit validates the fields, copies them into thirdCommitBean and submits it;
 * returnNextStep then either runs a shop check or opens ExtraInfoActivity.
 */
package com.tellezo.ssm.ui.main_logic

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.mwy.baselibrary.Listener.OnSingleClickListener
import com.mwy.baselibrary.common.ActivityManager
import com.mwy.baselibrary.common.BaseActivity
import com.mwy.baselibrary.utils.PhoneStringUtils
import com.mwy.baselibrary.utils.SDCardUtil
import com.tellezo.ssm.MyApplication
import com.tellezo.ssm.R
import com.tellezo.ssm.Router
import com.tellezo.ssm.UserProxy
import com.tellezo.ssm.bean.BankListBean
import com.tellezo.ssm.bean.CommitResponseBean
import com.tellezo.ssm.bean.Pick
import com.tellezo.ssm.bean.PickBean
import com.tellezo.ssm.bean.ShopBackDetail
import com.tellezo.ssm.bean.ShopCheckBean
import com.tellezo.ssm.bean.ThirdCommitBean
import com.tellezo.ssm.common.ICommitResponseView
import com.tellezo.ssm.common.ISendSmsView
import com.tellezo.ssm.common.IShopCheckView
import com.tellezo.ssm.common.IUploadImgView
import com.tellezo.ssm.ui.pick.PickActivity
import com.tellezo.ssm.utils.DeviceInfoUtils
import com.tellezo.ssm.view.AddImgView
import com.tellezo.ssm.view.HeadLineView
import com.tellezo.ssm.view.InputItemView
import com.tellezo.ssm.view.SelectItemView
import com.tellezo.ssm.view.StepBarView
import com.tellezo.ssm.view.ValidateCodeView
import com.tellezo.ssm.isNullOrEmpty
import com.tellezo.ssm.singleClick
import com.tellezo.ssm.toastJ
import com.tellezo.ssm.takePhotoWithRequestCode
import com.tellezo.ssm.getMediaPath
import com.tbruyelle.rxpermissions2.RxPermissions
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class AccountInfoActivity : BaseActivity<DataCollectPresenter>(), DataCollectContract.View, IUploadImgView, ISendSmsView
    , ICommitResponseView, IShopCheckView {


    // Created in initViews and created again on every checkPermission call, so each request uses a
    // fresh instance.
    lateinit var rxPermissions: RxPermissions
    // Read from the launching intent and false when the extra is absent. When true, the step bar
    // is hidden, the button text changes and a successful commit leads to a shop check instead of
    // the next onboarding screen.
    var financial_review = false

    // Kept from the loaded shop detail and handed to ExtraInfoActivity as "extra_back_bean"; it
    // stays null if no detail was loaded.
    var shopBackDetail: ShopBackDetail? = null
    // The bean that judgeData fills and commit submits. When saved data loads, it is replaced by
    // thirdBackBean, so after that both fields refer to the same object.
    var thirdCommitBean = ThirdCommitBean()
    var thirdBackBean = ThirdCommitBean()


    // Request codes that onActivityResult dispatches on, so they must stay distinct.
    // OPEN_BANK_PERMIT is also passed as the upload type, which is how uploadSuccess recognises
    // the permit image.
    val OPEN_BANK_PERMIT = 1000
    val PICK_BANK_TYPE = 100
    val PICK_BANK_BACKUP_TYPE = 101
    val PICK_BANK_ACCOUNT_TYPE = 102

    // Only the name of this bank object is used on submit. Saved data sets just its name through
    // setBankName, and the picker replaces the whole object.
    var bankType = BankListBean.BankBean()
    var bankBackupType = BankListBean.BankBean()
    // Filled in initData with two entries, public with code "0" and private with code "1", and
    // passed whole to PickActivity as the list to choose from.
    var bankAccountTypeList = ArrayList<Pick>()
    // Its code becomes thirdCommitBean.bankAccountType in judgeData, whether the value came from
    // the picker or from fillViewByData.
    var bankAccountType = PickBean()


    override fun getLayoutId(): Int = R.layout.test3

    override fun initViews(savedInstanceState: Bundle?) {
        rxPermissions = RxPermissions(this)
        financial_review = intent.getBooleanExtra("financial_review", false)
        //财务审核页面
        if (financial_review) {
            val bar = findViewById<StepBarView>(R.id.stepBar)
            bar.visibility = View.GONE

            val nextTv = findViewById<TextView>(R.id.mNextTv)
            nextTv.text = "提交"
        }
        findViewById<TextView>(R.id.mNextTv).singleClick {
            commit()
        }
        findViewById<SelectItemView>(R.id.mBankTypeSiv).singleClick {
            // Both bank pickers open the same picker type. Only the request code, PICK_BANK_TYPE
            // or PICK_BANK_BACKUP_TYPE, decides which field receives the result.
            startActivityForResult<PickActivity>(PICK_BANK_TYPE
                    , Pair("extra_pick_activity_title", "开户行")
                    , Pair("extra_pick_activity_type", "extra_pick_activity_type_bank"))
        }
        findViewById<SelectItemView>(R.id.mBackUpBrabankNameSiv).singleClick {
            startActivityForResult<PickActivity>(PICK_BANK_BACKUP_TYPE
                    , Pair("extra_pick_activity_title", "开户行")
                    , Pair("extra_pick_activity_type", "extra_pick_activity_type_bank"))
        }
        findViewById<SelectItemView>(R.id.mReceivingBankTypeSiv).singleClick {
            startActivityForResult<PickActivity>(PICK_BANK_ACCOUNT_TYPE
                    , Pair("extra_pick_activity_title", "收款账户类型")
                    , Pair("extra_pick_activity_list", bankAccountTypeList))
        }
        findViewById<AddImgView>(R.id.mOpeningPermitAiv).singleClick {
            checkPermission(OPEN_BANK_PERMIT)
        }

        // Called once, before the click handler is attached, so the view is set up before any
        // countdown can start.
        findViewById<ValidateCodeView>(R.id.mGetVerifyCodeTv).onCreate()
        findViewById<ValidateCodeView>(R.id.mGetVerifyCodeTv).singleClick {
            val mobile = findViewById<InputItemView>(R.id.mBankPhoneIiv)
            // The typed number is normalised by clearPhone before the isPhone check, and that
            // normalised form is the one sent. The countdown starts right after the request is
            // issued, and sendSmsFail resets it if sending fails.
            val phone = PhoneStringUtils.clearPhone(mobile.content.toString())
            if (PhoneStringUtils.isPhone(phone)) {
                showLoading()
                presenter.getCheYunSms(phone)
                findViewById<ValidateCodeView>(R.id.mGetVerifyCodeTv).start()
            } else {
                toastJ(this, "请输入正确的手机号")
            }
        }
        findViewById<HeadLineView>(R.id.head1).setOnQuestionClick {
            ToastUtils.show("用于结算的法人银行账户")
        }
        findViewById<InputItemView>(R.id.mBankPhoneIiv).setOnQuestionClick {
            ToastUtils.show("银行开户是预留的手机号码")
        }

    }

    // Loads saved data only when the logged-in user has a shop id. The result arrives
    // asynchronously in returnShopBackBeanSuccess.
    private fun initViewWithBackBean() {
        if (!UserProxy.getInstance().getUser(this).shopId.isNullOrEmpty()) {
            presenter.shopDetail(UserProxy.getInstance().getUser(this).shopId)
        }
    }

    // Copies only non-empty fields into the views, so an empty saved field leaves its view as it
    // was. An account type other than "0" or "1" leaves both the selector and bankAccountType
    // untouched.
    private fun fillViewByData() {
        //收款银行类型
        if (!thirdCommitBean.bankAccountType.isNullOrEmpty()) {
            if (thirdCommitBean.bankAccountType == "0") {
                findViewById<SelectItemView>(R.id.mReceivingBankTypeSiv).content = "对公账户"
                bankAccountType.name = "对公账户"
                bankAccountType.code = "0"
            } else if (thirdCommitBean.bankAccountType == "1") {
                findViewById<SelectItemView>(R.id.mReceivingBankTypeSiv).content = "对私账户"
                bankAccountType.name = "对私账户"
                bankAccountType.code = "1"
            }
        }

        //收款银行账户名称
        if (!thirdCommitBean.accountName.isNullOrEmpty()) {
            findViewById<InputItemView>(R.id.mReceivingAccountNameIiv).content = thirdCommitBean.accountName
        }
        //收款银行账户
        if (!thirdCommitBean.bankCode.isNullOrEmpty()) {
            findViewById<InputItemView>(R.id.mReceivingBankAccountIiv).content = thirdCommitBean.bankCode
        }
        //开户行
        if (!thirdCommitBean.brabankName.isNullOrEmpty()){
            // Setting the name here lets a loaded bank pass judgeData and be submitted again
            // without re-picking it.
            bankType.setBankName(thirdCommitBean.brabankName)
            findViewById<SelectItemView>(R.id.mBankTypeSiv).content = thirdCommitBean.brabankName
        }
        //开户行全称
        if (!thirdCommitBean.brabankNameFull.isNullOrEmpty()){
            findViewById<InputItemView>(R.id.mOpeningBankFullNameIiv).content = thirdCommitBean.brabankNameFull
        }
        //预留手机号
        if (!thirdCommitBean.bankPhone.isNullOrEmpty()){
            findViewById<InputItemView>(R.id.mBankPhoneIiv).content = thirdCommitBean.bankPhone
        }
        //联系人邮箱
        if (!thirdCommitBean.enterpriseMail.isNullOrEmpty()){
            findViewById<InputItemView>(R.id.mEmailIiv).content = thirdCommitBean.enterpriseMail
        }
        //开户许可证
        if (!thirdCommitBean.openLicenceImg.isNullOrEmpty()){
            // Only the image view is set here. The path is already in
            // thirdCommitBean.openLicenceImg, so the permit check in judgeData passes without a
            // new upload.
            findViewById<AddImgView>(R.id.mOpeningPermitAiv).setImgSrc(thirdCommitBean.openLicenceImg)
        }
        //备用银行账户名称
        if (!thirdCommitBean.backUpAccountName.isNullOrEmpty()){
            findViewById<InputItemView>(R.id.mBackUpAccountNameIiv).content = thirdCommitBean.backUpAccountName
        }
        //备用银行账户
        if (!thirdCommitBean.backUpBankCode.isNullOrEmpty()){
            findViewById<InputItemView>(R.id.mBackUpBankCodeIiv).content = thirdCommitBean.backUpBankCode
        }
        //备用开户行
        if (!thirdCommitBean.backUpBrabankName.isNullOrEmpty()){
            bankBackupType.setBankName(thirdCommitBean.backUpBrabankName)
            findViewById<SelectItemView>(R.id.mBackUpBrabankNameSiv).content = thirdCommitBean.backUpBrabankName
        }
        //备用开户行全称
        if (!thirdCommitBean.backUpBrabankNameFull.isNullOrEmpty()){
            findViewById<InputItemView>(R.id.mBackUpBrabankNameFullIiv).content = thirdCommitBean.backUpBrabankNameFull
        }



    }

    override fun initToolBar() {
        findViewById<TextView>(R.id.tv_tool_bar_title).text = getString(R.string.merchants_settled)
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                onBackPressed()
            }
        })
    }

    override fun initData() {
        initViewWithBackBean()
        // Each entry is built from a display name and a code. The code ("0" or "1") is what gets
        // submitted as the account type.
        var publicAccount = PickBean("对公账户", "0", false)
        var privateAccount = PickBean("对私账户", "1", false)
        bankAccountTypeList.add(publicAccount)
        bankAccountTypeList.add(privateAccount)
    }

    @SuppressLint("CheckResult")
    private fun checkPermission(action: Int) {
        rxPermissions = RxPermissions(this)
        // requestEachCombined emits one combined result for all three permissions. granted is true
        // only when every permission is allowed; otherwise the rationale flag picks which of the
        // two toasts is shown.
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe {
                    if (it.granted) {
                        //申请的权限全部允许
                        SDCardUtil.initAppSDCardPath(this)
                        // The action passed in becomes the request code, so the captured photo
                        // comes back to onActivityResult under OPEN_BANK_PERMIT.
                        takePhotoWithRequestCode(this, action)


                    } else if (it.shouldShowRequestPermissionRationale) {
                        //只要有一个权限被拒绝，就会执行
                        ToastUtils.show("相机权限或存储权限被拒绝，请同意该权限")
                    } else {
                        //至少一个权限选择 拒绝并且不再提醒
                        ToastUtils.show("你已经拒绝相机权限或存储权限，请去设置里授权")
                        DeviceInfoUtils.getInstance().gotoPermission(MyApplication.getInstance())
                    }
                }
    }

    override fun onMyResume() {
        super.onMyResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers and results without data are ignored, so the current selections stay
        // as they were.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == PICK_BANK_TYPE) {
                // The picker returns its choice as a Serializable under
                // "extra_pick_activity_item". The cast assumes bank pickers return a BankBean and
                // the account-type picker returns a PickBean.
                bankType = data.getSerializableExtra("extra_pick_activity_item") as BankListBean.BankBean
                findViewById<SelectItemView>(R.id.mBankTypeSiv).content = bankType.name
            } else if (requestCode == PICK_BANK_BACKUP_TYPE) {
                bankBackupType = data.getSerializableExtra("extra_pick_activity_item") as BankListBean.BankBean
                findViewById<SelectItemView>(R.id.mBackUpBrabankNameSiv).content = bankBackupType.name
            } else if (requestCode == PICK_BANK_ACCOUNT_TYPE) {
                bankAccountType = data.getSerializableExtra("extra_pick_activity_item") as PickBean
                findViewById<SelectItemView>(R.id.mReceivingBankTypeSiv).content = bankAccountType.name
            } else if (requestCode == OPEN_BANK_PERMIT) {
                // Only the first selected item is used. An empty media path returns before
                // showLoading, so no loading state starts without an upload.
                val selectList = PictureSelector.obtainMultipleResult(data)
                if (selectList != null && !selectList.isEmpty()) {
                    val media = selectList[0]
                    val mediaPath = getMediaPath(media)
                    if (mediaPath.isNullOrEmpty()) {
                        return
                    }
                    this.showLoading()
                    // The request code is passed as the upload type, and uploadSuccess matches it
                    // against OPEN_BANK_PERMIT.
                    presenter.uploadFile(mediaPath, requestCode)
                }
            }
        }
    }


    private fun commit() {
        if (judgeData()) {
            showLoading()
            // Falls back to the logged-in user's shop id when the bean has none, for example when
            // no saved data was loaded.
            if (thirdCommitBean.shopId.isNullOrEmpty()) {
                thirdCommitBean.shopId = UserProxy.getInstance().getUser(this).shopId
            }
            presenter.thirdCommit(thirdCommitBean)
        }
    }


    // Checks fields in a fixed order and stops at the first missing one with a toast, returning
    // false with the bean unchanged. Only after every check passes are the view contents copied
    // into thirdCommitBean. The bank phone and check code are copied without being checked here.
    private fun judgeData(): Boolean {

        if (findViewById<SelectItemView>(R.id.mReceivingBankTypeSiv).content.isNullOrEmpty()) {
            toastJ(this, "请选择收款账户类型")
            return false
        }
        val receivingAccountNameAiv = findViewById<InputItemView>(R.id.mReceivingAccountNameIiv)
        if (receivingAccountNameAiv.content.isNullOrEmpty()) {
            toastJ(this, "请输入收款账户名称")
            return false
        }
        val receivingBankAccountAiv = findViewById<InputItemView>(R.id.mReceivingBankAccountIiv)
        if (receivingBankAccountAiv.content.isNullOrEmpty()) {
            toastJ(this, "请输入收款银行账户")
            return false
        }
        if (bankType.isNullOrEmpty()) {
            toastJ(this, "请选择开户行")
            return false
        }
        val bankFullNameAiv = findViewById<InputItemView>(R.id.mOpeningBankFullNameIiv)
        if (bankFullNameAiv.content.isNullOrEmpty()) {
            toastJ(this, "请输入开户行全称")
            return false
        }
        val emailAiv = findViewById<InputItemView>(R.id.mEmailIiv)
        if (emailAiv.content.isNullOrEmpty()) {
            toastJ(this, "请输入联系人邮箱")
            return false
        }
        // The permit is checked on the bean, not on the view, because its path is stored only
        // after a successful upload or a load of saved data.
        if (thirdCommitBean.openLicenceImg.isNullOrEmpty()) {
            toastJ(this, "请上传开户许可证")
            return false
        }

        thirdCommitBean.bankAccountType = bankAccountType.code
        thirdCommitBean.accountName = findViewById<InputItemView>(R.id.mReceivingAccountNameIiv).content
        thirdCommitBean.bankCode = findViewById<InputItemView>(R.id.mReceivingBankAccountIiv).content
        thirdCommitBean.brabankName = bankType.name
        thirdCommitBean.brabankNameFull = findViewById<InputItemView>(R.id.mOpeningBankFullNameIiv).content
        thirdCommitBean.bankPhone = findViewById<InputItemView>(R.id.mBankPhoneIiv).content
        thirdCommitBean.checkCode = findViewById<EditText>(R.id.mCheckCodeEt).text.toString()
        thirdCommitBean.enterpriseMail = findViewById<InputItemView>(R.id.mEmailIiv).content
        // A backup field left empty on screen clears its earlier value in the bean.
        if (!findViewById<InputItemView>(R.id.mBackUpAccountNameIiv).content.isNullOrEmpty()) {
            thirdCommitBean.backUpAccountName = findViewById<InputItemView>(R.id.mBackUpAccountNameIiv).content
        } else {
            thirdCommitBean.backUpAccountName = null
        }
        if (!findViewById<InputItemView>(R.id.mBackUpBankCodeIiv).content.isNullOrEmpty()) {
            thirdCommitBean.backUpBankCode = findViewById<InputItemView>(R.id.mBackUpBankCodeIiv).content
        } else {
            thirdCommitBean.backUpBankCode = null
        }
        // Unlike the other backup fields, the backup bank name is only overwritten when a name is
        // present. An empty one keeps whatever the bean already held.
        if (!bankBackupType.name.isNullOrEmpty()) {
            thirdCommitBean.backUpBrabankName = bankBackupType.name
        }
        if (!findViewById<InputItemView>(R.id.mBackUpBrabankNameFullIiv).content.isNullOrEmpty()) {
            thirdCommitBean.backUpBrabankNameFull = findViewById<InputItemView>(R.id.mBackUpBrabankNameFullIiv).content
        } else {
            thirdCommitBean.backUpBrabankNameFull = null
        }
        return true
    }

    // Only the permit upload type is handled. Any other type leaves both the bean and the views
    // unchanged.
    override fun uploadSuccess(type: Int, path: String) {
        if (type == OPEN_BANK_PERMIT) {
            thirdCommitBean.openLicenceImg = path
            findViewById<AddImgView>(R.id.mOpeningPermitAiv).setImgSrc(path)
        }
    }

    override fun uploadFail(type: Int, msg: String) {

    }

    override fun sendSmsSuccess() {
        toastJ(this, "发送成功,请注意查收短信")
    }

    override fun sendSmsFail(msg: String?) {
        toastJ(this, msg)
        findViewById<ValidateCodeView>(R.id.mGetVerifyCodeTv).reset()
    }

    // In financial review the flow continues with presenter.shopCheck, whose success routes to the
    // main screen and finishes this activity. Otherwise any open ExtraInfoActivity is closed
    // before a new one is started with the returned shopId and the loaded detail.
    override fun returnNextStep(commitResponseBean: CommitResponseBean) {
        if (financial_review) {
            showLoading()
            presenter.shopCheck()
        } else {
            ActivityManager.getInstance().closeActivity(ExtraInfoActivity::class.java)
            startActivity<ExtraInfoActivity>(Pair("shopId", commitResponseBean.shopId), Pair("extra_back_bean", shopBackDetail))
        }
    }

    override fun shopCheckSuccess(t: ShopCheckBean) {
        Router.routerToMain(this, t)
        finish()
    }

    override fun shopCheckFailed() {

    }

    // The detail is stored even when it is empty, so it is still passed on later. The elvis return
    // leaves thirdCommitBean untouched when the step-three data is missing.
    override fun returnShopBackBeanSuccess(shopBackDetail: ShopBackDetail) {
        this.shopBackDetail = shopBackDetail
        if (!shopBackDetail.isNullOrEmpty()) {
            thirdBackBean = shopBackDetail.respAccessStepThreeDTO ?: return
            if (thirdBackBean.isNullOrEmpty()) {
                return
            }
            // Replacing the bean, rather than copying fields, carries every loaded value,
            // including shopId, into the next commit.
            thirdCommitBean = thirdBackBean
            fillViewByData()
        }
    }

}
