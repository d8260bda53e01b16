/*
 * Sends the app's shared network requests and hands each result to the bound view. Every method
 * gets the Api singleton, passes the returned stream through `as(bindLifecycle())` and subscribes
 * an anonymous observer whose callbacks cast mRootView to the view interface that request reports
 * to, so the view must implement that interface. Several observers call hideLoading in onFinally,
 * so a loading indicator the caller shows is cleared there. shopCheck also writes userId and
 * shopId into the user cached by UserProxy before notifying its view.
 */
package com.tellezo.ssm.common

import com.hjq.toast.ToastUtils
import com.mwy.baselibrary.common.BaseObserver
import com.mwy.baselibrary.common.BasePresenter
import com.mwy.baselibrary.common.IView
import com.tellezo.ssm.MyApplication
import com.tellezo.ssm.UserProxy
import com.tellezo.ssm.bean.AddressBean
import com.tellezo.ssm.bean.BankListBean
import com.tellezo.ssm.bean.CAppBaseEntity
import com.tellezo.ssm.bean.CategoryBean
import com.tellezo.ssm.bean.CheYunSmsBean
import com.tellezo.ssm.bean.ContractBean
import com.tellezo.ssm.bean.SendSmsCodeResult
import com.tellezo.ssm.bean.ShopBackDetail
import com.tellezo.ssm.bean.ShopCheckBean
import com.tellezo.ssm.bean.UpdateBean
import com.tellezo.ssm.isNullOrEmpty
import com.tellezo.ssm.retrofit.Api

/**
 * 具体逻辑实现类。连接M与V
 */
open class CommonPresenter<V : IView>(rootView: V) : BasePresenter<V>(rootView) {

    /**
     * 获取验证码
     * @param mobile String 手机号
     */
    fun sendSms(mobile: String) {

        // The response body is not read; the view only learns that the send worked, through
        // sendSmsSuccess with no payload.
        Api.getInstance()!!.sendSms(mobile)
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<SendSmsCodeResult>() {

                    override fun onHandleSuccess(sendSmsCodeResult: SendSmsCodeResult?) {
                        // mRootView is checked for null before the cast, so a detached view gets
                        // no callback.
                        if (mRootView != null) {
                            (mRootView as ISendSmsView).sendSmsSuccess()
                        }
                    }

                    override fun onHandleFailed(error_code: String?, message: String?) {
                        // super runs first, so BaseObserver's own failure handling happens before
                        // the view receives the message, which may be null.
                        super.onHandleFailed(error_code, message)
                        if (mRootView != null) {
                            (mRootView as ISendSmsView).sendSmsFail(message)
                        }
                    }

                    // hideLoading is called here rather than in the success and failure branches
                    // above.
                    override fun onFinally() {
                        if (mRootView != null) {
                            mRootView.hideLoading()
                        }
                    }
                })
    }

    /**
     * 检查更新
     */
    fun checkUpdate() {
        // Uses CommonObserver rather than BaseObserver, so the overrides are onHandleSuccess with
        // a non-null entity and onHandleFail.
        Api.getInstance()!!.checkUpdate()
                .`as`(bindLifecycle())
                .subscribe(object : CommonObserver<CAppBaseEntity<UpdateBean>>() {
                    override fun onHandleSuccess(capp: CAppBaseEntity<UpdateBean>) {
                        // Success needs non-null data; a null payload is reported through the same
                        // checkUpdateFail("请求失败") as a failed request, so the view cannot tell the
                        // two apart.
                        if (capp.data != null) {
                            (mRootView as ICheckUpdateView).checkUpdateSuccess(capp.data!!)
                        } else {
                            (mRootView as ICheckUpdateView).checkUpdateFail("请求失败")
                        }
                    }

                    // The server's code and message are dropped and replaced by the fixed text.
                    override fun onHandleFail(code: String?, errorMsg: String?) {
                        (mRootView as ICheckUpdateView).checkUpdateFail("请求失败")
                    }

                    override fun onFinally() {
                        mRootView.hideLoading()
                    }

                })
    }

    /**
     * 获取im签名
     * @param shouldShowMsg Boolean 是否toast提示
     */
    fun queryImSig(shouldShowMsg: Boolean) {
        Api.getInstance()!!.queryImSig()
                .`as`(bindLifecycle())
                .subscribe(object : CommonObserver<CAppBaseEntity<String>>() {
                    override fun onHandleSuccess(t: CAppBaseEntity<String>) {
                        // Both the entity and its data string must pass isNullOrEmpty; otherwise
                        // the fixed message goes to the view together with the caller's
                        // shouldShowMsg, passed through unchanged.
                        if (t.isNullOrEmpty() || t.data.isNullOrEmpty()) {
                            (mRootView as IGetImSig).queryImSigFail("请求失败", shouldShowMsg)
                        } else {
                            (mRootView as IGetImSig).queryImSigSuccess(t.data!!)
                        }
                    }

                    // A null errorMsg falls back to "请求失败"; shouldShowMsg is passed on as the
                    // caller gave it.
                    override fun onHandleFail(code: String?, errorMsg: String?) {
                        (mRootView as IGetImSig).queryImSigFail(errorMsg ?: "请求失败", shouldShowMsg)
                    }

                    override fun onFinally() {
                        mRootView.hideLoading()
                    }

                })
    }

    /**
     * 获取验证码
     * @param phone String
     * @param type String band:绑定，login：登录，register_shop：商户注册
     * @param userType String 0:移动运营，1车运商端，2货主端，3合作伙伴
     * @param signName String SSMDSJ:速算师司南，CYTD：车运天地
     */
    fun smsAuthCodeSend(phone: String, type: String, userType: String, signName: String) {
        // Reports through the same ISendSmsView callbacks as sendSms, so one view can use either
        // request.
        Api.getInstance()!!.smsAuthCodeSend(phone, type, userType, signName)
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<String>() {
                    override fun onHandleSuccess(t: String?) {
                        if (mRootView != null) {
                            (mRootView as ISendSmsView).sendSmsSuccess()
                        }
                    }

                    // Unlike sendSms, super.onHandleFailed is not called, so BaseObserver's
                    // default failure handling is skipped and only the view handles the failure.
                    override fun onHandleFailed(error_code: String?, message: String?) {
                        if (mRootView != null) {
                            (mRootView as ISendSmsView).sendSmsFail(message)
                        }
                    }

                    override fun onFinally() {
                        if (mRootView != null) {
                            mRootView.hideLoading()
                        }
                    }

                })
    }

    /**
     * 查询车驾型货车/司机
     * @param categoryType String 车型：SX300016，车驾：SX300017
     */
    fun categoryList(categoryType: String) {
        // No failure or finally override here, so only a successful non-empty list produces any
        // view callback.
        Api.getInstance()!!.categoryList(categoryType)
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<List<CategoryBean>>() {
                    override fun onHandleSuccess(t: List<CategoryBean>?) {
                        // A null or empty list gives no callback at all; the view is not told that
                        // nothing came back.
                        if (!t.isNullOrEmpty()) {
                            (mRootView as IReturnCategoryView).returnCategory(t as ArrayList<CategoryBean>)
                        }
                    }
                })
    }

    /**
     * 上传图片
     */
    fun uploadFile(path: String, code: Int) {
        // code is not sent to the server; it is echoed back in uploadSuccess and uploadFail so the
        // view can match each result to the upload that started it.
        Api.getInstance()!!.uploadFile(path)
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<String>() {
                    override fun onHandleSuccess(t: String?) {
                        // A null or empty URL counts as failure: t = "" calls
                        // onHandleFailed("500", "上传失败") below, which ends in uploadFail(code,
                        // "上传失败").
                        if (t.isNullOrEmpty()) {
                            onHandleFailed("500", "上传失败")
                        } else {
                            (mRootView as IUploadImgView).uploadSuccess(code, t!!)
                        }
                    }

                    override fun onHandleFailed(error_code: String?, message: String?) {
                        super.onHandleFailed(error_code, message)
                        // A null message skips uploadFail, so the view gets no failure callback in
                        // that case.
                        if (message != null) {
                            (mRootView as IUploadImgView).uploadFail(code, message)
                        }
                    }

                    override fun onFinally() {
                        // The base onFinally runs before the loading indicator is hidden.
                        super.onFinally()
                        if (mRootView != null) {
                            mRootView.hideLoading()
                        }
                    }
                })
    }

    /**
     * 上传多图片
     */
    fun uploadFiles(path: List<String>) {
        Api.getInstance()!!.uploadFiles(path)
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<List<String>>() {
                    override fun onHandleSuccess(t: List<String>?) {

                    }
                })
    }

    fun location(code: String) {
        Api.getInstance()!!.location(code)
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<String>() {
                    override fun onHandleSuccess(t: String?) {

                    }
                })
    }

    /**
     * 获取商户返现详情
     */
    fun shopDetail(shopId: String) {
        // Reports to IBackView, declared below; only the success path is overridden.
        Api.getInstance()!!.accessShopBackDetail(shopId)
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<ShopBackDetail?>() {
                    override fun onHandleSuccess(t: ShopBackDetail?) {
                        if (t != null) {
                            (mRootView as IBackView).returnShopBackBeanSuccess(t)
                        } else {
                            // onHandleFailed is not overridden here, so a null detail is handled
                            // only by BaseObserver and the view gets no callback.
                            onHandleFailed("503", "数据异常")
                        }
                    }
                })
    }

    /**
     * 商家注册完成 返回统一缓存信息
     */
    fun shopCheck() {
        Api.getInstance()!!.shopCheck()
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<ShopCheckBean?>() {
                    override fun onHandleSuccess(t: ShopCheckBean?) {
                        if (t != null) {
                            // Reads the cached user, updates its ids and saves it before
                            // shopCheckSuccess, so the view already sees the new ids in the cache.
                            val user = UserProxy.getInstance().getUser(MyApplication.getInstance())
                            user.userId = t.getUserId().toString()
                            // A null shop id is stored as "" rather than null.
                            user.shopId = t.getShopId() ?: ""
                            UserProxy.getInstance().setUser(MyApplication.getInstance(), user)
                            (mRootView as IShopCheckView).shopCheckSuccess(t)
                        }
                    }

                    override fun onFinally() {
                        super.onFinally()
                        mRootView.hideLoading()
                    }
                })
    }

    /**
     * / 获取ping++ charge;
     * @param amount String 支付金额
     * @param channel String 支付渠道
     */
    fun pingPay(amount: String, channel: String, shopId: String) {
        Api.getInstance()!!.pingPay(amount, channel, shopId)
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<String>() {
                    override fun onHandleSuccess(t: String?) {
                        // Only a non-empty charge string reaches returnPingData; an empty success
                        // gives no callback.
                        if (!t.isNullOrEmpty()) {
                            (mRootView as IReturnPingDataView).returnPingData(t!!)
                        }
                    }

                    override fun onHandleFailed(error_code: String?, message: String?) {
                        // returnPingDataFailed carries no code or message, so the view only learns
                        // that the request failed.
                        super.onHandleFailed(error_code, message)
                        (mRootView as IReturnPingDataView).returnPingDataFailed()
                    }

                    override fun onFinally() {
                        super.onFinally()
                        mRootView.hideLoading()
                    }
                })
    }

    /**
     * 支持银行列表
     * @param pageNo Int
     * @param pageSize Int
     */
    fun bankList(pageNo: Int, pageSize: Int) {
        Api.getInstance()!!.bankList(pageNo, pageSize)
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<BankListBean>() {
                    override fun onHandleSuccess(t: BankListBean?) {
                        // The view is called only with a non-null bean whose list is non-empty;
                        // otherwise nothing is reported.
                        if (t != null && !t.list.isNullOrEmpty()) {
                            (mRootView as IReturnBanksView).returnBanks(t.list as ArrayList<BankListBean.BankBean>)
                        }
                    }
                })
    }

    /**
     * 预览合同
     * @param shopId String
     */
    fun previewContract(shopId: String) {
        Api.getInstance()!!.previewContract(shopId)
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<String>() {
                    override fun onHandleSuccess(t: String?) {

                    }

                    override fun onFinally() {
                        super.onFinally()
                        mRootView.hideLoading()
                    }
                })
    }

    /**
     * 签约合同
     * @param shopId String
     */
    fun signContract(shopId: String) {
        Api.getInstance()!!.signContract(shopId)
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<ContractBean?>() {
                    override fun onHandleSuccess(t: ContractBean?) {
                        // Fails when the bean or its shortUrl is null or empty;
                        // onHandleFailed("503", "数据异常") is not overridden, so only BaseObserver
                        // handles it.
                        if (t.isNullOrEmpty() || t?.shortUrl.isNullOrEmpty()) {
                            onHandleFailed("503", "数据异常")
                        } else {
                            (mRootView as IContractView).returnContractUrlSuccess(t!!)
                        }
                    }

                    override fun onFinally() {
                        super.onFinally()
                        mRootView.hideLoading()
                    }
                })
    }

    /**
     * 获取三级地址
     * @param areaCode String 0：查询省份，其他：查询其下级地址
     * @param type String p：获取省份，c：获取城市,d：获取区域
     */
    fun getAreaList(areaCode: String, type: String) {
        // type is not sent to the server; it is echoed to returnAddress so the view knows which
        // level the list fills, e.g. getAreaList("0", "p") gives returnAddress("p", provinces).
        Api.getInstance()!!.getAreaList(areaCode)
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<List<AddressBean>>() {
                    override fun onHandleSuccess(t: List<AddressBean>?) {
                        // Only null is skipped; an empty list is still delivered, unlike bankList.
                        if (t != null) {
                            (mRootView as IReturnAddressView).returnAddress(type, t)
                        }
                    }

                    override fun onFinally() {
                        super.onFinally()
                        mRootView.hideLoading()
                    }
                })
    }

    /**
     * 获取车运验证码
     * @param phone String
     */
    fun getCheYunSms(phone: String) {
        // The result goes to a toast, not to a view callback; the view only gets hideLoading.
        Api.getInstance()!!.getCheYunSms(phone)
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<CheYunSmsBean?>() {
                    override fun onHandleSuccess(t: CheYunSmsBean?) {
                        if (t != null) {
                            // A null message shows an empty toast.
                            ToastUtils.show(t.message ?: "")
                        }
                    }

                    override fun onFinally() {
                        super.onFinally()
                        mRootView.hideLoading()
                    }
                })
    }

    //获取商户消息未读数
    fun getHomeMsgSize(shopId: String) {
        // The unread count arrives as a string and is parsed with toInt, e.g. "3" becomes
        // returnHomeMsgSize(3).
        Api.getInstance()!!.getHomeMsgSize(shopId)
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<String>() {
                    override fun onHandleSuccess(t: String?) {
                        // A null or empty count gives no callback.
                        if (!t.isNullOrEmpty()) {
                            if (mRootView != null) {
                                (mRootView as IHomeMsgSizeView).returnHomeMsgSize(t!!.toInt())
                            }
                        }
                    }
                })
    }
}
