/*
 * Runs the business-licence step of merchant onboarding. The screen is a form that the user fills
 * by scanning the licence with the OCR SDK, uploading photos, and picking values in child
 * activities, and it is pre-filled from the server when the user already has a shop id. Child
 * results arrive in onActivityResult and land in the pick beans, idStartDate/idEndDate and
 * firstCommitBean. Presenter callbacks (uploadSuccess, returnAddress, returnShopBackBeanSuccess,
 * returnNextStep) write server results back the same way. commit must go through judgeData, since
 * only judgeData copies the form text into firstCommitBean, and it does so only after every check
 * passes. Scanning and recognition both wait until hasGotOCRToken is true.
 */
package com.tellezo.ssm.ui.main_logic

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.baidu.ocr.sdk.model.OcrRequestParams
import com.baidu.ocr.sdk.model.OcrResponseResult
import com.baidu.ocr.ui.camera.CameraActivity
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.mwy.baselibrary.Listener.OnSingleClickListener
import com.mwy.baselibrary.common.ActivityManager
import com.mwy.baselibrary.common.BaseActivity
import com.mwy.baselibrary.utils.DateUtil
import com.mwy.baselibrary.utils.GlideApp
import com.mwy.baselibrary.utils.KeyboardUtil
import com.mwy.baselibrary.utils.SDCardUtil
import com.tellezo.ssm.MyApplication
import com.tellezo.ssm.R
import com.tellezo.ssm.UserProxy
import com.tellezo.ssm.bean.AddressBean
import com.tellezo.ssm.bean.BrandsBean
import com.tellezo.ssm.bean.CategoryBean
import com.tellezo.ssm.bean.CommitResponseBean
import com.tellezo.ssm.bean.FirstCommitBean
import com.tellezo.ssm.bean.OcrResponseBean
import com.tellezo.ssm.bean.PickBean
import com.tellezo.ssm.bean.ShopBackDetail
import com.tellezo.ssm.bean.User
import com.tellezo.ssm.common.ICommitResponseView
import com.tellezo.ssm.common.IReturnAddressView
import com.tellezo.ssm.common.IUploadImgView
import com.tellezo.ssm.ui.brands.BrandsActivity
import com.tellezo.ssm.ui.calendar.CalendarSelectActivity
import com.tellezo.ssm.ui.pick.PickActivity
import com.tellezo.ssm.utils.DeviceInfoUtils
import com.tellezo.ssm.view.dialog.SelectAddressDialog
import com.tellezo.ssm.getMediaPath
import com.tellezo.ssm.isNullOrEmpty
import com.tellezo.ssm.singleClick
import com.tellezo.ssm.takePhotoWithRequestCode
import com.tellezo.ssm.toastJ
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File
import java.util.ArrayList

import kotlinx.android.synthetic.main.test1.*

import org.jetbrains.anko.internals.AnkoInternals

/**
 * 商户数据采集
 */
class BusinessLicenseInfoActivity : BaseActivity<DataCollectPresenter>(),
        DataCollectContract.View, IUploadImgView, ICommitResponseView, IReturnAddressView {

    //上传复印件
    val BUSINESS_LICENSE_SEAL_PHOTO =  100
    //上传品牌授权书
    val BRAND_AUTHORIZATION_PHOTO = 101

    /**
     * Request codes 102 to 109 each pick one branch in onActivityResult, so they must stay
     * distinct from each other and from 100 and 101. REQUEST_CODE_CAMERA is also passed to
     * presenter.uploadFile as the upload type of the scanned licence, and uploadSuccess routes on
     * it.
     */
    private val REQUEST_CODE_CAMERA = 102

    private val PICK_ENTERPRISE = 103

    private val PICK_AUTHORIZATION = 104

    private val PICK_BUSINESS_CATEGORY = 105

    private val PICK_MAIN_BRAND = 106

    private val PICK_BUSINESS_LICENSE = 107

    /**
     * Unlike the other codes this one is internal, so other classes in the module can use it. Its
     * result branch reads the latitude, longitude and address extras.
     */
    internal val ACTUAL_BUSINESS_ADDRESS = 108

    private val SELECT_DATE = 109

    /**
     * Both hold licence validity dates in yyyy-MM-dd form, set by the date picker or by
     * fillViewByData. judgeData requires both to be non-empty and copies them into
     * firstCommitBean. A permanent end is kept as the sentinel 2999-01-01, or as the 永久有效 text
     * when refilled that way.
     */
    var idStartDate = ""
    var idEndDate = ""

    /**
     * File name appended to the image cache path in getBusinessLicensePath. The camera writes
     * there, and recognition and upload read the same file, so each scan overwrites the last one.
     */
    val BUSINESS_LICENSE = "business_license.jpg"

    /**
     * Only the success callback in initOcrSdk sets this to true, and nothing here resets it.
     * checkOCRTokenStatus reads it before any scan or recognition.
     */
    var hasGotOCRToken = false

    /**
     * The payload sent by commit. Uploads and the location result fill it as they arrive,
     * judgeData fills the rest, and returnShopBackBeanSuccess replaces the whole object with the
     * server copy.
     */
    var firstCommitBean = FirstCommitBean()

    /**
     * false until the first returnNextStep, which flips it once and stores the returned shop id on
     * the saved user. Later submissions skip that store.
     */
    var backEdit:Boolean = false

    /**
     * Last result of presenter.shopDetail, forwarded to ContactInfoActivity as extra_back_bean. It
     * stays null when the user had no shop id.
     */
    var shopBackDetail:ShopBackDetail? = null

    var firstBackBean:FirstCommitBean? = null

    //地址
    internal val addressList = ArrayList<AddressBean>()

    /**
     * Receives city lists (type 1) and district lists (type 2) in returnAddress. The calls are
     * null-safe, so lists that arrive while this is null are dropped.
     */
    var selectDialog: SelectAddressDialog?= null

    //动态权限请求库
    lateinit var rxPermissions: RxPermissions

    //企业类型
    var enterpriseList = ArrayList<PickBean>()

    //品牌授权
    var authorizationList = ArrayList<PickBean>()

    //营业执照类型
    var businessicenseList = ArrayList<PickBean>()

    //企业类型
    var enterprisePickBean = PickBean()

    //品牌授权
    var authorizationPickBean = PickBean()

    //营业执照类型
    var businessLicenseBean = PickBean()

    //经营品类
    var businessCategoryBean = CategoryBean()

    //主营品牌
    var brandsBean = BrandsBean.BreadDTOListBean()

    override fun getLayoutId(): Int {
        return R.layout.test1
    }

    override fun initToolBar() {
        findViewById<TextView>(R.id.tv_tool_bar_title).text = getString(R.string.merchants_settled)
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener(object :OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                onBackPressed()
            }
        })
    }

    /**
     * Requests the saved shop detail first, then the province list. Their results arrive later
     * through returnShopBackBeanSuccess and returnAddress, after the fixed pick lists below are
     * built.
     */
    override fun initData() {

        initViewWithBackBean()

        //初始化省市区
        getAreasList("100000", "0")

        //初始化企业类型
        val licensePickBean1= PickBean("企业","0",false)
        val licensePickBean2= PickBean("个体工商户","1",false)
        // Each list holds two entries coded "0" and "1". The enterprise code is what judgeData
        // copies into businessType and what fillViewByData maps back to a name.
        enterpriseList.add(licensePickBean1)
        enterpriseList.add(licensePickBean2)

        //品牌授权
        val licensePickBean3= PickBean("有","0",false)
        val licensePickBean4= PickBean("无","1",false)
        authorizationList.add(licensePickBean3)
        authorizationList.add(licensePickBean4)

        //营业执照类型
        val licensePickBean5= PickBean("旧版营业执照","0",false)
        val licensePickBean6= PickBean("新版营业执照","1",false)
        businessicenseList.add(licensePickBean5)
        businessicenseList.add(licensePickBean6)
    }

    override fun onMyResume() {
        super.onMyResume()
    }

    /**
     * 如果上次提交过 回退 就填充数据
     */
    private fun initViewWithBackBean(){
        // Only a non-empty shopId on the stored user triggers the request. Its answer comes back
        // in returnShopBackBeanSuccess, which calls fillViewByData.
        if (!UserProxy.getInstance().getUser(this).shopId.isNullOrEmpty()){
            //有店铺id
            //获取商户入驻详情
            presenter.shopDetail(UserProxy.getInstance().getUser(this).shopId)
        }
    }

    /**
     * 需要回填的信息
     */
    private fun fillViewByData(){
        //营业执照照片
        if (!firstCommitBean.accessBusinessLicenseImage.isNullOrEmpty()){
            // Each block below touches its view only when the stored value is non-empty, so
            // missing fields keep the layout defaults. Loading an image also hides its add icon.
            GlideApp.with(this).load(firstCommitBean.accessBusinessLicenseImage).centerCrop().into(mIvBackCard)
            mIvUpLoadBackCard.visibility = View.GONE
        }

        //企业类型
        if(!firstCommitBean.businessType.isNullOrEmpty()){
            // Only codes "0" and "1" are mapped. Any other code leaves enterprisePickBean and the
            // field as they were, so judgeData will ask for the enterprise type.
            if (firstCommitBean.businessType == "0"){
                //企业
                enterprisePickBean.code = "0"
                enterprisePickBean.name = "企业"
                mEnterpriseSiv.content = "企业"
            }else if (firstCommitBean.businessType == "1"){
                //个体工商户
                enterprisePickBean.code = "1"
                enterprisePickBean.name = "个体工商户"
                mEnterpriseSiv.content = "个体工商户"
            }
        }

        //营业执照复印公章
        if (!firstCommitBean.businessLicenseSealImage.isNullOrEmpty()){
            GlideApp.with(this).load(firstCommitBean.businessLicenseSealImage).centerCrop().into(mPhotocopyRiv)
            mPhotocopyRivAddIcon.visibility = View.GONE
        }

        //商户关联名称
        if (!firstCommitBean.merchantName.isNullOrEmpty()){
            mBusinessNameIiv.content = firstCommitBean.merchantName
        }

        //商户简称
        if (!firstCommitBean.merchantNameSimple.isNullOrEmpty()){
            mMerchantAbbreviationIiv.content = firstCommitBean.merchantNameSimple
        }

        //统一信用代码
        if (!firstCommitBean.unifiedCreditCode.isNullOrEmpty()){
            mUnifiedCreditCodeIiv.content = firstCommitBean.unifiedCreditCode
        }

        //选择营业执照地区
        var licenseArea = ""
        // Province, city and district are joined with no separator, and empty parts are skipped.
        // For example, parts "A", "" and "C" give "AC".
        if (!firstCommitBean.licenseAreaProvince.isNullOrEmpty()){
            licenseArea = firstCommitBean.licenseAreaProvince
        }
        if (!firstCommitBean.licenseAreaCity.isNullOrEmpty()){
            licenseArea += firstCommitBean.licenseAreaCity
        }
        if (!firstCommitBean.licenseAreaDistrict.isNullOrEmpty()){
            licenseArea += firstCommitBean.licenseAreaDistrict
        }
        if (!licenseArea.isNullOrEmpty()) {
            mSelectBusinessLicenseArea.content = licenseArea
        }

        //选择营业登记地址
        if (!firstCommitBean.licenseDetailsArea.isNullOrEmpty()){
            mInputAddress.content = firstCommitBean.licenseDetailsArea
        }

        //营业有效期
        var licenseDay = ""
        // The stored start is passed through toLong, so it is expected to hold a millisecond
        // timestamp as text. The formatted yyyy-MM-dd value then replaces it in the bean and in
        // idStartDate, so after refill the bean holds the display form.
        if (!firstCommitBean.licenseValidStart.isNullOrEmpty()){
            licenseDay =DateUtil.date2Str(firstCommitBean.licenseValidStart.toLong(),DateUtil.FORMAT_YMD)
            firstCommitBean.licenseValidStart = DateUtil.date2Str(firstCommitBean.licenseValidStart.toLong(),DateUtil.FORMAT_YMD)
            idStartDate = firstCommitBean.licenseValidStart
        }
        // The 永久有效 text is kept unchanged. Any other end value is formatted like the start, and
        // the displayed range is the start, " - ", then the end.
        if (!firstCommitBean.licenseValidEnd.isNullOrEmpty()){
            licenseDay+=" - "
            if (firstCommitBean.licenseValidEnd == "永久有效"){
                licenseDay+=firstCommitBean.licenseValidEnd
                idEndDate = "永久有效"
            }else{
                idEndDate =DateUtil.date2Str(firstCommitBean.licenseValidEnd.toLong(),DateUtil.FORMAT_YMD)
                firstCommitBean.licenseValidEnd = idEndDate
                // The date picker stores a permanent choice as 2999-01-01. When that value comes
                // back from the server, the field shows the permanent text again, while idEndDate
                // keeps the sentinel date.
                licenseDay+=if (firstCommitBean.licenseValidEnd == "2999-01-01") "永久有效" else idEndDate
            }
        }
        if (!licenseDay.isNullOrEmpty()){
            mExpirationDate.content = licenseDay
        }

        //选择店铺地址
        var shopAddress = ""
        if (!firstCommitBean.shopAreaProvince.isNullOrEmpty()){
            shopAddress = firstCommitBean.shopAreaProvince
        }
        if (!firstCommitBean.shopAreaCity.isNullOrEmpty()){
            shopAddress += firstCommitBean.shopAreaCity
        }
        if (!firstCommitBean.shopAreaDistrict.isNullOrEmpty()){
            shopAddress += firstCommitBean.shopAreaDistrict
        }
        if (!shopAddress.isNullOrEmpty()){
            mSelectAddressForShop.content = shopAddress
        }

        //实际经营地址
        if (!firstCommitBean.actualBusinessAddress.isNullOrEmpty()){
            ActualBusinessAddressSiv.content = firstCommitBean.actualBusinessAddress
        }

        //经营品类
        if (!firstCommitBean.businessCategoryName.isNullOrEmpty()&&!firstCommitBean.businessCategory.isNullOrEmpty()){
            // Category and brand are restored only when both id and name are present, because
            // judgeData requires both on these beans.
            businessCategoryBean.categoryId = firstCommitBean.businessCategory
            businessCategoryBean.categoryName = firstCommitBean.businessCategoryName
            mBusinessCategorySiv.content = firstCommitBean.businessCategoryName
        }

        //主营品牌
        if (!firstCommitBean.businessBrandName.isNullOrEmpty()&&!firstCommitBean.businessBrand.isNullOrEmpty()){
            brandsBean.brandId = firstCommitBean.businessBrand
            brandsBean.nameCh = firstCommitBean.businessBrandName
            mMainBrandSiv.content = firstCommitBean.businessBrandName
        }

        //是否有品牌授权书
        if (!firstCommitBean.hasBrandAuthorization.isNullOrEmpty()){
            // "1" shows the authorization row and "0" hides it. judgeData later decides
            // hasBrandAuthorization from this row's visibility, not from the stored code.
            if (firstCommitBean.hasBrandAuthorization == "0"){
                mBrandAuthorizationLl.visibility = View.GONE
                mBrandAuthorization.content = "无"
            }else if (firstCommitBean.hasBrandAuthorization == "1"){
                mBrandAuthorizationLl.visibility = View.VISIBLE
                mBrandAuthorization.content = "有"

                //品牌授权图片
                if (!firstCommitBean.brandAuthorizationImage.isNullOrEmpty()) {
                    GlideApp.with(this).load(firstCommitBean.brandAuthorizationImage).centerCrop().into(mIvBackCard1)
                    mIvUpLoadBackCard1.visibility = View.GONE
                    mTvUpLoadBackCardTips.visibility = View.GONE
                }else{
                    mIvUpLoadBackCard1.visibility = View.VISIBLE
                    mTvUpLoadBackCardTips.visibility = View.VISIBLE
                }

            }
        }

    }

    override fun initViews(savedInstanceState: Bundle?) {

        // rxPermissions is lateinit, so it must be created here, before any click can reach
        // checkPermission.
        rxPermissions = RxPermissions(this)

        //初始化OCR
        initOcrSdk()

        //扫描营业执照
        mClUpLoadBankCard.singleClick{
            // The "ocr" marker makes checkPermission open the scanner instead of the photo picker,
            // and it is also sent to the camera as contentType.
            toOcr("ocr")
        }

        //下一步
        mNextTv.singleClick{
            commit()
        }

        //营业执照类型
        mBusinessLicenseSiv.singleClick{
            // Fixed-choice pickers receive the list itself. onActivityResult then updates each
            // entry's selected flag after a pick.
            AnkoInternals.internalStartActivityForResult(this,PickActivity::class.java,PICK_BUSINESS_LICENSE,
                    arrayOf("extra_pick_activity_title" to "营业执照类型",
                    "extra_pick_activity_list" to businessicenseList))
        }

        //经营品类
        mBusinessCategorySiv.singleClick{
            // The category picker gets a type extra instead of a list. Its result is a
            // CategoryBean, not a PickBean.
            AnkoInternals.internalStartActivityForResult(this,PickActivity::class.java,PICK_BUSINESS_CATEGORY,
                    arrayOf("extra_pick_activity_title" to "经营品类",
                    "extra_pick_activity_type" to "extra_pick_activity_type_category"))
        }

        //主营品牌
        mMainBrandSiv.singleClick{
            AnkoInternals.internalStartActivityForResult(this,BrandsActivity::class.java,PICK_MAIN_BRAND,
                    arrayOf<Pair<String, Any?>>())
        }

        //选择店铺省市区
        mSelectAddressForShop.singleClick(ShopAddressSelector(this))

        //有效期
        mExpirationDate.singleClick{
            // The chosen range returns as the extra_select_date_start and extra_select_date_end
            // strings, handled in the SELECT_DATE branch.
            AnkoInternals.internalStartActivityForResult(this,CalendarSelectActivity::class.java,SELECT_DATE,
                    arrayOf("extra_select_date_activity_title" to "营业执照有效期"))
        }

        //选择营业执照地区
        mSelectBusinessLicenseArea.singleClick(LicenseAreaSelector(this))

        //选择企业类型
        mEnterpriseSiv.singleClick{
            AnkoInternals.internalStartActivityForResult(this,PickActivity::class.java,PICK_ENTERPRISE,
                    arrayOf("extra_pick_activity_title" to "企业类型",
                    "extra_pick_activity_list" to enterpriseList))
        }

        //实际经营地址
        ActualBusinessAddressSiv.singleClick(LocationPermissionRequester(this))

        //上传营业执照复印件
        mPhotocopyCl.singleClick{
            // The request code is passed as text, and checkPermission turns it back into an int
            // for takePhotoWithRequestCode. The photo therefore returns under 100 or 101.
            checkPermission(BUSINESS_LICENSE_SEAL_PHOTO.toString())
        }

        //上传品牌授权书
        mIvBackCard1.singleClick{
            checkPermission(BRAND_AUTHORIZATION_PHOTO.toString())
        }

        //是否有品牌授权书
        mBrandAuthorization.singleClick{
            // Choosing 无 hides the authorization row, and any other choice shows it. See the
            // PICK_AUTHORIZATION branch.
            AnkoInternals.internalStartActivityForResult(this,PickActivity::class.java,PICK_AUTHORIZATION,
                    arrayOf("extra_pick_activity_title" to "有无品牌授权书",
                    "extra_pick_activity_list" to authorizationList))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so a cancelled child activity changes nothing.
        if (resultCode == Activity.RESULT_OK){

            // The two photo codes serve both as activity request codes and as the upload type passed
            // to the presenter. uploadSuccess dispatches on the same ints, so changing one value
            // means changing it in all three places.
            if (requestCode == BUSINESS_LICENSE_SEAL_PHOTO || requestCode == BRAND_AUTHORIZATION_PHOTO){
                // A missing intent is ignored, and an empty selection shows a toast. Only the
                // first selected item is uploaded.
                if (data != null) {
                    val selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.isNotEmpty()) {
                        val media = selectList[0]
                        val path = getMediaPath(media)
                        // An empty media path returns before the loading indicator is shown.
                        if (path.isNullOrEmpty()) {
                            return
                        }
                        showLoading()
                        if (requestCode == BUSINESS_LICENSE_SEAL_PHOTO) {
                            // The request code doubles as the upload type, so uploadSuccess knows
                            // which bean field and image view to update.
                            presenter.uploadFile(path, BUSINESS_LICENSE_SEAL_PHOTO)
                        }else if (requestCode == BRAND_AUTHORIZATION_PHOTO){
                            presenter.uploadFile(path, BRAND_AUTHORIZATION_PHOTO)
                        }
                    }else{
                        ToastUtils.show("图片选择失败")
                    }
                }
            }
            //营业执照扫描之后的回调
            else if (requestCode == REQUEST_CODE_CAMERA) {
                // The scanner writes to the fixed path given as outputFilePath, so the result
                // intent is not read. The path is rebuilt and recognition runs on that file.
                val filePath1 = getBusinessLicensePath()
                if (filePath1 != null) {
                    recBusinessLicense(filePath1)
                }
            }else if (requestCode == PICK_ENTERPRISE){

                // The picker branches require a result intent. A RESULT_OK without one throws
                // here, unlike the photo branch, which skips it.
                if (data == null){
                    throw NullPointerException()
                }

                // The returned item replaces the bean. Each list entry is marked selected exactly
                // when its name matches the chosen name, and every other entry is cleared.
                enterprisePickBean = data.getSerializableExtra("extra_pick_activity_item") as PickBean
                //选择了值
                for (i in 0 until enterpriseList.size){
                    enterpriseList[i].selected = enterpriseList[i].name == enterprisePickBean.name
                }

                mEnterpriseSiv.content = enterprisePickBean.name
            }else if (requestCode == PICK_AUTHORIZATION){

                if (data == null){
                    throw NullPointerException()
                }

                authorizationPickBean = data.getSerializableExtra("extra_pick_activity_item") as PickBean
                //选择了值
                for (i in 0 until authorizationList.size){
                    authorizationList[i].selected = authorizationList[i].name == authorizationPickBean.name
                }

                mBrandAuthorization.content = authorizationPickBean.name
                // While this row is visible, judgeData requires a brand authorization image before
                // it lets the form through.
                if (authorizationPickBean.name == "无"){
                    mBrandAuthorizationLl.visibility = View.GONE
                }else{
                    mBrandAuthorizationLl.visibility = View.VISIBLE
                }
            }else if (requestCode == PICK_BUSINESS_CATEGORY){

                if (data == null){
                    throw NullPointerException()
                }

                // The picked bean replaces the current one. judgeData checks its categoryId and
                // categoryName.
                businessCategoryBean = data.getSerializableExtra("extra_pick_activity_item") as CategoryBean

                mBusinessCategorySiv.content = businessCategoryBean.name
            }else if (requestCode == PICK_MAIN_BRAND){

                if (data == null){
                    throw NullPointerException()
                }

                // The picked brand replaces the current one. judgeData checks its brandId and
                // nameCh.
                brandsBean = data.getSerializableExtra("extra_pick_activity_item") as BrandsBean.BreadDTOListBean

                mMainBrandSiv.content = brandsBean.nameCh
            }else if (requestCode == PICK_BUSINESS_LICENSE){

                if (data == null){
                    throw NullPointerException()
                }

                businessLicenseBean = data.getSerializableExtra("extra_pick_activity_item") as PickBean

                mBusinessLicenseSiv.content = businessLicenseBean.name
                for (i in 0 until businessicenseList.size){
                    businessicenseList[i].selected = businessicenseList[i].name == businessLicenseBean.name
                }
            }else if (requestCode == SELECT_DATE){

                if (data == null){
                    throw NullPointerException()
                }

                // The picker returns dates as yyyy.MM.dd, and both are converted to yyyy-MM-dd.
                // For a permanent end, "29990101" parsed as yyyyMMdd yields the sentinel
                // 2999-01-01, while the field shows the start, "-", and the permanent text.
                val startDate = data.getStringExtra("extra_select_date_start")
                val endDate = data.getStringExtra("extra_select_date_end")

                idStartDate = DateUtil.str2Str(startDate,"yyyy.MM.dd","yyyy-MM-dd")

                if (endDate == "永久有效"){
                    idEndDate = DateUtil.str2Str("29990101","yyyyMMdd","yyyy-MM-dd")
                    mExpirationDate.content = idStartDate + "-" + endDate
                }else{
                    idEndDate = DateUtil.str2Str(endDate,"yyyy.MM.dd","yyyy-MM-dd")
                    mExpirationDate.content = idStartDate + "-" + idEndDate
                }
            }else if (requestCode == ACTUAL_BUSINESS_ADDRESS){

                if (data == null){
                    throw NullPointerException()
                }

                // Coordinates go straight into the bean, where judgeData requires both. The
                // address field keeps its old text when the returned address is empty.
                val latitude = data.getStringExtra("latitude")
                val longitude = data.getStringExtra("longitude")
                firstCommitBean.latitude = latitude
                firstCommitBean.longitude = longitude

                if (!data.getStringExtra("address").isNullOrEmpty()){
                    ActualBusinessAddressSiv.content = data.getStringExtra("address")
                }

            }
        }
    }

    private fun toOcr(type:String) {
        // When the token is missing, this tap only shows a toast and restarts initialization, and
        // the user has to tap again.
        if (checkOCRTokenStatus()) {
            checkPermission(type)
        }
    }

    @SuppressLint("CheckResult")
    private fun checkPermission(type:String){
        // requestEachCombined emits one result for all three permissions together, which counts as
        // granted only when every one is granted. The app's storage path is prepared before the
        // camera or picker writes files.
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { permission ->
                    if (permission.granted) {
                        SDCardUtil.initAppSDCardPath(this)
                        if (type == "ocr") {
                            toScanBusinessLicense(type)
                        }else{
                            takePhotoWithRequestCode(type.toInt())
                        }
                    } else {
                        // If the system would still show a rationale, a toast asks again.
                        // Otherwise the user is sent to the app's permission settings, opened with
                        // the application context.
                        if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtils.show("相机权限或存储权限被拒绝，请同意该权限")
                        } else {
                            ToastUtils.show("你已经拒绝相机权限或存储权限，请去设置里授权")
                            DeviceInfoUtils.getInstance().gotoPermission(MyApplication.getInstance())
                        }
                    }
                }
    }

    /**
     * 初始化ocr识别
     */
    private fun initOcrSdk() {
        // Initialization is asynchronous. Failure is only printed, which leaves hasGotOCRToken
        // false, so the next checkOCRTokenStatus call retries.
        OCR.getInstance(this).initAccessToken(object:OnResultListener<AccessToken>{
            override fun onResult(result: AccessToken?) {
                // 调用成功，返回AccessToken对象
                hasGotOCRToken = true
            }

            override fun onError(error: OCRError?) {
                // 调用失败
                error?.printStackTrace()
            }
        },applicationContext)
    }

    /**
     * 检查ocrtoken状态
     */
    private fun checkOCRTokenStatus():Boolean {
        // Returns the flag as it stands now. The restart below finishes later, so this call still
        // returns false.
        if (!hasGotOCRToken) {
            Toast.makeText(applicationContext, "识别工具初始化中,请稍后再试", Toast.LENGTH_LONG)
                    .show()
            //重新初始化
            initOcrSdk()
        }

        return hasGotOCRToken
    }

    /**
     * 扫描营业执照
     */
    private fun toScanBusinessLicense(type:String) {
        val intent = Intent(this, CameraActivity::class.java)
        // outputFilePath is the same fixed licence path that the REQUEST_CODE_CAMERA branch and
        // recBusinessLicense read.
        intent.putExtra("nativeEnable",
                true)
        intent.putExtra("nativeEnableManual",
                true)
        intent.putExtra("outputFilePath",
                getBusinessLicensePath())
        intent.putExtra("contentType",
                type)
        startActivityForResult(intent, REQUEST_CODE_CAMERA)
    }

    /**
     * Dispatches on the type given to uploadFile and stores the reported path in the bean field
     * that judgeData checks. Unknown types are ignored.
     */
    override fun uploadSuccess(type: Int, path: String) {
        if (type == BUSINESS_LICENSE_SEAL_PHOTO){
            GlideApp.with(this).load(path).centerCrop().into(mPhotocopyRiv)
            mPhotocopyRivAddIcon.visibility = View.GONE
            firstCommitBean.businessLicenseSealImage = path
        }else if (type == BRAND_AUTHORIZATION_PHOTO){
            GlideApp.with(this).load(path).centerCrop().into(mIvBackCard1)
            mIvUpLoadBackCard1.visibility = View.GONE
            mTvUpLoadBackCardTips.visibility = View.GONE
            firstCommitBean.brandAuthorizationImage = path
        }else if (type == REQUEST_CODE_CAMERA){
            GlideApp.with(this).load(path).centerCrop().into(mIvBackCard)
            mIvUpLoadBackCard.visibility = View.GONE
            firstCommitBean.accessBusinessLicenseImage = path
        }
    }

    override fun uploadFail(type: Int, msg: String) {

    }

    override fun returnNextStep(commitResponseBean: CommitResponseBean) {
        // Only the first successful submission copies the new shop id into the bean and the stored
        // user. Later submissions reuse it.
        if (!backEdit){
            backEdit = !backEdit
            firstCommitBean.shopId = commitResponseBean.shopId
            val user: User = UserProxy.getInstance().getUser(MyApplication.getInstance())
            user.shopId = commitResponseBean.shopId
            UserProxy.getInstance().setUser(MyApplication.getInstance(),user)
        }

        //要去的页面
        ActivityManager.getInstance().closeActivity(ContactInfoActivity::class.java)
        AnkoInternals.internalStartActivity(this, ContactInfoActivity::class.java,
                arrayOf("shopId" to commitResponseBean.shopId,
                "extra_back_bean" to shopBackDetail))
    }

    override fun onPause() {
        super.onPause()
        // Closes the soft keyboard whenever the screen pauses.
        KeyboardUtil.closeInputKeyboard(this)
    }

    //提交营业执照信息
    private fun commit(){
        // judgeData must run first, because it writes the form values into the bean. A missing
        // shop id falls back to the stored user's.
        if (judgeData()){
            showLoading()
            if (firstCommitBean.shopId.isNullOrEmpty()){
                firstCommitBean.shopId = UserProxy.getInstance().getUser(this)?.shopId
            }

            if (backEdit){
                //回退 编辑
                presenter.firstCommit(firstCommitBean)
            }else{
                presenter.firstCommit(firstCommitBean)
            }

        }
    }

    //判断数据
    private fun judgeData():Boolean{

        // Checks run in screen order and stop at the first failure, so at most one toast is shown.
        // Nothing is copied into the bean unless every check passes.
        if (firstCommitBean.accessBusinessLicenseImage.isNullOrEmpty()){
            toastJ(this,"请上传营业执照")
            return false
        }

        if (firstCommitBean.businessLicenseSealImage.isNullOrEmpty()){
            toastJ(this,"请上传营业执照复印件加盖公章")
            return false
        }

        if (mEnterpriseSiv.content.isNullOrEmpty() || enterprisePickBean.isNullOrEmpty()){
            toastJ(this,"请选择企业类型")
            return false
        }

        if (mBusinessNameIiv.content.isNullOrEmpty()){
            toastJ(this,"请输入商户名称")
            return false
        }

        if (mMerchantAbbreviationIiv.content.isNullOrEmpty()){
            toastJ(this,"请输入商户简称")
            return false
        }

        if (mUnifiedCreditCodeIiv.content.isNullOrEmpty()){
            toastJ(this,"请输入统一信用代码")
            return false
        }

        if (mSelectBusinessLicenseArea.content.isNullOrEmpty()){
            toastJ(this,"请选择营业执照地区")
            return false
        }

        if (mInputAddress.content.isNullOrEmpty()){
            toastJ(this,"请输入营业执照详细地址")
            return false
        }

        if (mExpirationDate.content.isNullOrEmpty() || idStartDate.isNullOrEmpty() || idEndDate.isNullOrEmpty()){
            toastJ(this,"请选择营业执照有效期")
            return false
        }

        if (mSelectAddressForShop.content.isNullOrEmpty()){
            toastJ(this,"请选择店铺省/市/区")
            return false
        }

        // On failure the address text is also cleared, so the user has to pick a location again,
        // which sets the coordinates too.
        if (ActualBusinessAddressSiv.content.isNullOrEmpty() || firstCommitBean.longitude.isNullOrEmpty() || firstCommitBean.latitude.isNullOrEmpty()){
            toastJ(this,"请选择实际经营地址")
            ActualBusinessAddressSiv.content = ""
            return false
        }

        if (businessCategoryBean.categoryId.isNullOrEmpty()||businessCategoryBean.categoryName.isNullOrEmpty()){
            toastJ(this,"请选择经营品类")
            return false
        }

        if (brandsBean.brandId.isNullOrEmpty()||brandsBean.nameCh.isNullOrEmpty()){
            toastJ(this,"请选择主营品牌")
            return false
        }

        // Row visibility decides the flag. Visible requires an image and sets "1", and hidden
        // discards any uploaded image and sets "0".
        if (mBrandAuthorizationLl.visibility == View.VISIBLE){
            if (firstCommitBean.brandAuthorizationImage.isNullOrEmpty()){
                toastJ(this,"请上传品牌授权书")
                return false
            }else{
                firstCommitBean.hasBrandAuthorization = "1"
            }
        }else{
            firstCommitBean.brandAuthorizationImage = ""
            firstCommitBean.hasBrandAuthorization = "0"
        }

        // Form values reach firstCommitBean only here, after all checks. Text typed after
        // validation is not sent until judgeData runs again.
        firstCommitBean.businessType = enterprisePickBean.code
        firstCommitBean.merchantName = mBusinessNameIiv.content
        firstCommitBean.merchantNameSimple = mMerchantAbbreviationIiv.content
        firstCommitBean.unifiedCreditCode = mUnifiedCreditCodeIiv.content
        firstCommitBean.licenseValidStart = idStartDate
        firstCommitBean.licenseValidEnd = idEndDate
        firstCommitBean.licenseDetailsArea = mInputAddress.content
        firstCommitBean.actualBusinessAddress = ActualBusinessAddressSiv.content
        firstCommitBean.businessCategory = businessCategoryBean.categoryId
        firstCommitBean.businessCategoryName = businessCategoryBean.categoryName
        firstCommitBean.businessBrand = brandsBean.brandId
        firstCommitBean.businessBrandName = brandsBean.nameCh

        return true
    }

    /**
     * Shows the loading indicator, and returnAddress hides it. initData passes "100000" with type
     * "0" for the top level.
     */
    internal fun getAreasList(areaCode: String, type: String) {
        showLoading()
        presenter.getAreaList(areaCode, type)
    }

    override fun returnAddress(type: String, addressList: List<AddressBean>) {
        hideLoading()
        // The type is parsed with toInt, so non-numeric text throws. Numbers other than 0, 1 and 2
        // are ignored after the loading indicator is hidden.
        when (type.toInt()){
            0 ->{ //省
                // Provinces are kept in addressList for the address selectors. City and district
                // lists go only to an open selectDialog.
                this.addressList.clear()
                this.addressList.addAll(addressList)
            }
            1 ->{ //市
                selectDialog?.setList1(addressList)
            }
            2 ->{ //区县
                selectDialog?.setList2(addressList)
            }
        }
    }

    override fun returnShopBackBeanSuccess(shopBackDetail: ShopBackDetail) {
        // The detail is stored even when empty, so it is still forwarded to ContactInfoActivity.
        // The server's step-one bean then becomes firstCommitBean itself, so firstBackBean refers
        // to the same object.
        this.shopBackDetail = shopBackDetail
        if (!shopBackDetail.isNullOrEmpty()){
            firstBackBean = shopBackDetail.respAccessStepOneDTO
            if (firstBackBean.isNullOrEmpty()){
                return
            }
            firstCommitBean = firstBackBean!!

            //填充需要回填的部分
            fillViewByData()
        }
    }

    //获取营业执照数据结果
    private fun recBusinessLicense(filePath: String) {
        // Checks the token again, because recognition can run for a scan started before a token
        // refresh.
        if (!checkOCRTokenStatus()) {
            return
        }
        showLoading()
        val param = OcrRequestParams()
        param.setImageFile(File(filePath))
        OCR.getInstance(this).recognizeBusinessLicense(param, object :
                OnResultListener<OcrResponseResult> {
            // On error the SDK message is shown and loading is hidden. The form stays unchanged.
            override fun onError(error: OCRError?) {
                toastJ(this@BusinessLicenseInfoActivity,error?.getMessage())
                hideLoading()
            }

            override fun onResult(result: OcrResponseResult?) {

                //识别成功
                val p1 = getBusinessLicensePath()
                if (p1 != null) {
                   presenter.uploadFile(p1,REQUEST_CODE_CAMERA)
                }

                try {
                    Log.d("onrec",result?.getJsonRes().toString())
                    // Gson maps the JSON keys onto OcrResponseBean field names, including the
                    // non-ASCII ones read below. Any exception while parsing or reading fields is
                    // printed and the form is left as it was.
                    val ocrResponseBean = MyApplication.getInstance().gson.fromJson<OcrResponseBean>(result?.getJsonRes(),OcrResponseBean::class.java)
                    if (!ocrResponseBean.isNullOrEmpty() && !ocrResponseBean.words_result.isNullOrEmpty()) {
                        val 证件编号Bean = ocrResponseBean.words_result.证件编号
                        // The credit code is filled only when the words are present and not 无,
                        // which the result uses for a missing value.
                        if (!证件编号Bean.isNullOrEmpty() && !证件编号Bean.words.isNullOrEmpty() && 证件编号Bean.words != "无"){
                            mUnifiedCreditCodeIiv.content = ocrResponseBean.words_result.证件编号.words
                        }
                    }

                    if (!ocrResponseBean.isNullOrEmpty() && !ocrResponseBean.words_result.isNullOrEmpty()) {
                        val 地址Bean = ocrResponseBean.words_result.地址
                        // The address follows the same rule as the credit code: it must be present
                        // and not 无.
                        if (!地址Bean.isNullOrEmpty() && !地址Bean.words.isNullOrEmpty() && 地址Bean.words != "无")
                            mInputAddress.content = ocrResponseBean.words_result.地址.words
                    }

                }catch (e:Exception){
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * 营业执照照片path
     */
    private fun getBusinessLicensePath():String {
        // The file name is appended to the cache path with no separator added, so the path string
        // is expected to end with one.
        return SDCardUtil.getSDCardImgCachePath(applicationContext).toString() + BUSINESS_LICENSE
    }

}
