/*
 * Collects the legal representative's identity data for a shop application and submits it. The ID
 * card front and back are captured with the Baidu OCR camera, then recognized, and each image is
 * uploaded through the presenter; the seal photocopies are picked and uploaded directly. Before
 * and during submission, everything is gathered into secondCommitBean, and the validity dates are
 * held in idStartDate and idEndDate as "yyyy-MM-dd" strings. initData asks for any saved shop
 * detail; returnShopBackBeanSuccess replaces the bean with the server's copy and fillViewByData
 * draws it. commit validates the form, sends it, and returnNextStep opens AccountInfoActivity.
 */
package com.tellezo.ssm.ui.main_logic

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast

import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.baidu.ocr.sdk.model.IDCardParams
import com.baidu.ocr.sdk.model.IDCardResult
import com.baidu.ocr.ui.camera.CameraActivity
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.mwy.baselibrary.Listener.OnSingleClickListener
import com.mwy.baselibrary.common.ActivityManager
import com.mwy.baselibrary.common.BaseActivity
import com.mwy.baselibrary.utils.DateUtil
import com.mwy.baselibrary.utils.KeyboardUtil
import com.mwy.baselibrary.utils.PhoneStringUtils
import com.mwy.baselibrary.utils.SDCardUtil
import com.tellezo.ssm.MyApplication
import com.tellezo.ssm.R
import com.tellezo.ssm.UserProxy
import com.tellezo.ssm.bean.CommitResponseBean
import com.tellezo.ssm.bean.SecondCommitBean
import com.tellezo.ssm.bean.ShopBackDetail
import com.tellezo.ssm.common.ICommitResponseView
import com.tellezo.ssm.common.IUploadImgView
import com.tellezo.ssm.ui.calendar.CalendarSelectActivity
import com.tellezo.ssm.utils.DeviceInfoUtils
import com.tellezo.ssm.isNullOrEmpty
import com.tellezo.ssm.singleClick
import com.tellezo.ssm.toastJ
import com.tellezo.ssm.getMediaPath
import com.tellezo.ssm.takePhotoWithRequestCode
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File

import kotlinx.android.synthetic.main.test2.*

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class ContactInfoActivity : BaseActivity<DataCollectPresenter>(), DataCollectContract.View, IUploadImgView, ICommitResponseView {

    /**
     * The two ID-side codes serve as the permission action, the capture side and the upload type
     * passed to uploadFile, which comes back in uploadSuccess.
     */
    val REQUEST_CODE_FRONT = 1000
    val REQUEST_CODE_BACK = 1001
    /**
     * A single request code covers both camera captures; onActivityResult tells the sides apart by
     * the content-type extra the camera returns.
     */
    val REQUEST_CODE_CAMERA = 1002
    /**
     * Both dates are filled by OCR, by the calendar screen or from server data, and judgeData
     * refuses to submit unless both are non-empty.
     */
    var idStartDate: String = ""
    var idEndDate: String = ""
    val SELECT_DATE = 101
    /**
     * These codes double as permission actions, picker request codes and upload types, so each
     * value must stay distinct from the ID-side codes.
     */
    val LEGAL_IDCARD_IMAGE_SEAL_PHOTO = 1003
    val ACTUAL_OPERATOR_IDCARD_SEAL_IMAGE_PHOTO = 1004
    /**
     * The file names are appended to the image cache path, both when the camera is launched and
     * when its result is read back, so the two uses always agree on one file.
     */
    val ID_CARD_FRONT = "id_card_front.jpg"
    val ID_CARD_BACK = "id_card_back.jpg"
    /**
     * Form state sent by commit; returnShopBackBeanSuccess may replace this whole object with the
     * server's step-two data.
     */
    var secondCommitBean: SecondCommitBean = SecondCommitBean()
    /**
     * After a server load, this points at the same object as secondCommitBean, so any change to
     * either is seen through both.
     */
    var secondBackBean: SecondCommitBean = SecondCommitBean()
    var shopBackDetail: ShopBackDetail? = null


    override fun initViews(savedInstanceState: Bundle?) {
        initOcrSdk()
        // 下一步
        mNextTv.singleClick {
            commit()
        }
        mIdCardFrontAiv.singleClick {
            toOcr(REQUEST_CODE_FRONT)
        }
        mIdCardBackAiv.singleClick {
            toOcr(REQUEST_CODE_BACK)
        }
        mIdCardPhotocopyAiv.singleClick {
            checkPermission(LEGAL_IDCARD_IMAGE_SEAL_PHOTO)
        }
        mActualOperatorIdCardIv.singleClick {
            checkPermission(ACTUAL_OPERATOR_IDCARD_SEAL_IMAGE_PHOTO)
        }
        mIdCardValiditySiv.singleClick {
            startActivityForResult<CalendarSelectActivity>(SELECT_DATE, "extra_select_date_activity_title" to "身份证有效期")
        }
        // Keeps legalSameOperator in step with the switch. "1" hides the actual-operator section,
        // and judgeData then copies the legal representative's fields into it.
        mSwitch.setOnCheckedChangeListener { _, b ->
            if (b) {
                mActualOperatorCl.visibility = View.GONE
                secondCommitBean.legalSameOperator = "1"
            } else {
                mActualOperatorCl.visibility = View.VISIBLE
                secondCommitBean.legalSameOperator = "0"
            }
        }
        // the bean starts as "0" while the switch starts on: follow the switch the user sees
        secondCommitBean.legalSameOperator = if (mSwitch.isChecked) "1" else "0"
    }

    /**
     * Loads saved data only when the current user already has a shopId; the answer arrives in
     * returnShopBackBeanSuccess.
     */
    private fun initViewWithBackBean() {
        if (isNullOrEmpty(UserProxy.getInstance().getUser(this).shopId)) {
            return
        }
        presenter.shopDetail(UserProxy.getInstance().getUser(this).shopId)
    }

    /**
     * Pushes secondCommitBean into the views, skipping empty fields so the layout's defaults stay.
     * Server dates arrive as numeric timestamp strings and are rewritten in the bean as
     * "yyyy-MM-dd" text.
     */
    private fun fillViewByData() {
        // 身份证正面照
        if (!isNullOrEmpty(secondCommitBean.legalIdCardImageBefore)) {
            mIdCardFrontAiv.setImgSrc(secondCommitBean.legalIdCardImageBefore)
        }
        // 身份证反面照
        if (!isNullOrEmpty(secondCommitBean.legalIdCardImageAfter)) {
            mIdCardBackAiv.setImgSrc(secondCommitBean.legalIdCardImageAfter)
        }
        // 法人身份证正反面复印件+公章
        if (!isNullOrEmpty(secondCommitBean.legalIdCardImageSeal)) {
            mIdCardPhotocopyAiv.setImgSrc(secondCommitBean.legalIdCardImageSeal)
        }
        // 法人姓名
        if (!isNullOrEmpty(secondCommitBean.legalName)) {
            mLegalNameIiv.content = secondCommitBean.legalName
        }
        // 法人身份证号码
        if (!isNullOrEmpty(secondCommitBean.legalIdCard)) {
            mLegalIdCardNoIiv.content = secondCommitBean.legalIdCard
        }
        // 法人电话号码
        if (!isNullOrEmpty(secondCommitBean.legalPhone)) {
            mLegalPhoneIiv.content = secondCommitBean.legalPhone
        }
        var idCardValidity = ""
        // 法人身份证有效期起始时间
        if (!isNullOrEmpty(secondCommitBean.legalIdCardValidBegin)) {
            // Expects a numeric string for toLong. The formatted start becomes both the shared
            // idStartDate and the bean's value, so a later commit sends the same text format.
            idCardValidity = DateUtil.date2Str(secondCommitBean.legalIdCardValidBegin.toLong(), "yyyy-MM-dd")
            idStartDate = idCardValidity
            secondCommitBean.legalIdCardValidBegin = idStartDate
        }
        // 法人身份证有效期结束时间
        if (!isNullOrEmpty(secondCommitBean.legalIdCardValidEnd)) {
            // The separator is added only when an end date exists. A begin with no end therefore
            // shows just the start date.
            idCardValidity += " - "
            // A literal "永久有效" from the server is kept as-is in idEndDate and is not converted to
            // the 2999-01-01 form.
            if (secondCommitBean.legalIdCardValidEnd == "永久有效") {
                idEndDate = secondCommitBean.legalIdCardValidEnd
                idCardValidity += secondCommitBean.legalIdCardValidEnd
            } else {
                idEndDate = DateUtil.date2Str(secondCommitBean.legalIdCardValidEnd.toLong(), "yyyy-MM-dd")
                // 2999-01-01 is the stored form of permanent validity, also written by
                // onActivityResult and by recIDCard. A timestamp that formats to it is shown as
                // "永久有效" but kept as the date in the bean.
                idCardValidity += if (idEndDate != "2999-01-01") idEndDate else "永久有效"
                secondCommitBean.legalIdCardValidEnd = idEndDate
            }
        }
        if (!isNullOrEmpty(idCardValidity)) {
            mIdCardValiditySiv.setContent(idCardValidity)
        }
        // Setting isChecked here also fires the switch listener whenever the state changes, and
        // that listener writes the same legalSameOperator value back.
        if (!isNullOrEmpty(secondCommitBean.legalSameOperator)) {
            if (secondCommitBean.legalSameOperator == "0") {
                mSwitch.isChecked = false
                mActualOperatorCl.visibility = View.VISIBLE
                if (!isNullOrEmpty(secondCommitBean.actualOperatorIdCardSealImage)) {
                    mActualOperatorIdCardIv.setImgSrc(secondCommitBean.actualOperatorIdCardSealImage)
                }
                if (!isNullOrEmpty(secondCommitBean.actualOperatorName)) {
                    actualOperatorNameIiv.content = secondCommitBean.actualOperatorName
                }
                if (!isNullOrEmpty(secondCommitBean.actualOperatorIdCard)) {
                    actualOperatorIdCardIiv.content = secondCommitBean.actualOperatorIdCard
                }
                if (!isNullOrEmpty(secondCommitBean.actualOperatorPhone)) {
                    actualOperatorPhoneIiv.content = secondCommitBean.actualOperatorPhone
                }
            } else {
                mSwitch.isChecked = true
                mActualOperatorCl.visibility = View.GONE
            }
        }
    }

    override fun initToolBar() {
        tv_tool_bar_title.text = getString(R.string.merchants_settled)
        tool_bar.setNavigationOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                onBackPressed()
            }
        })
    }

    override fun initData() {
        initViewWithBackBean()
    }

    override fun onMyResume() {
        super.onMyResume()
    }

    /**
     * Dispatches the three kinds of returned result. Cancelled or data-less results are dropped
     * before any branch runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or empty results are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_CAMERA) {
                val contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE)
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront" == contentType) {
                        // The recognized image is read from the same cache path that
                        // toScanIdCardBySide passed as the camera's output file.
                        idCarDFrontPath?.let { recIDCard("front", it) }
                    } else if ("IDCardBack" == contentType) {
                        idCardBackPath?.let { recIDCard("back", it) }
                    }
                }
            } else if (requestCode == LEGAL_IDCARD_IMAGE_SEAL_PHOTO || requestCode == ACTUAL_OPERATOR_IDCARD_SEAL_IMAGE_PHOTO) {
                // Only the first picked item is used. An empty path ends handling with no message
                // and no upload.
                val selectList = PictureSelector.obtainMultipleResult(data)
                if (selectList != null && !selectList.isEmpty()) {
                    val media = selectList[0]
                    val realPath = media.getMediaPath()
                    if (isNullOrEmpty(realPath)) {
                        return
                    }
                    // The request code is passed on as the upload type, so uploadSuccess knows
                    // which image slot to fill.
                    showLoading()
                    presenter.uploadFile(realPath, requestCode)
                }
            } else if (requestCode == SELECT_DATE) {
                // The calendar returns dates as "yyyy.MM.dd", which are converted to "yyyy-MM-dd"
                // for the bean.
                val start = data.getStringExtra("extra_select_date_start")
                val end = data.getStringExtra("extra_select_date_end")
                idStartDate = DateUtil.str2Str(start, "yyyy.MM.dd", "yyyy-MM-dd")
                if (end == "永久有效") {
                    // "永久有效" is stored as 2999-01-01, while the label still shows the words. For
                    // example, a start in yyyy.MM.dd form is shown as its yyyy-MM-dd version
                    // followed by "-永久有效".
                    idEndDate = DateUtil.str2Str("29990101", "yyyyMMdd", "yyyy-MM-dd")
                    mIdCardValiditySiv.setContent(idStartDate + "-" + end)
                } else {
                    idEndDate = DateUtil.str2Str(end, "yyyy.MM.dd", "yyyy-MM-dd")
                    mIdCardValiditySiv.setContent(idStartDate + "-" + idEndDate)
                }
            }
        }
    }

    /**
     * ID scans need the OCR token, so no permission request happens until it exists. Seal photos
     * call checkPermission directly and skip this gate.
     */
    private fun toOcr(action: Int) {
        if (checkOCRTokenStatus()) {
            checkPermission(action)
        }
    }

    lateinit var rxPermissions: RxPermissions

    /**
     * Each call makes a new RxPermissions and asks for camera and storage together.
     * requestEachCombined emits one combined result, which is granted only when all three
     * permissions are granted.
     */
    @SuppressLint("CheckResult")
    private fun checkPermission(action: Int) {
        rxPermissions = RxPermissions(this)
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe { permission ->
                if (permission.granted) {
                    SDCardUtil.initAppSDCardPath(this)
                    if (action == REQUEST_CODE_FRONT) {
                        toScanIdCardBySide(REQUEST_CODE_FRONT)
                    } else if (action == REQUEST_CODE_BACK) {
                        toScanIdCardBySide(REQUEST_CODE_BACK)
                    } else if (action == LEGAL_IDCARD_IMAGE_SEAL_PHOTO || action == ACTUAL_OPERATOR_IDCARD_SEAL_IMAGE_PHOTO) {
                        takePhotoWithRequestCode(this, action)
                    }
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // A denial where the system would still show the prompt only gets a toast, so
                    // the user can tap again.
                    ToastUtils.show("相机权限或存储权限被拒绝，请同意该权限")
                } else {
                    // When the prompt can no longer be shown, the app's permission settings are
                    // opened instead.
                    ToastUtils.show("你已经拒绝相机权限或存储权限，请去设置里授权")
                    DeviceInfoUtils.getInstance().gotoPermission(MyApplication.getInstance())
                }
            }
    }


    /**
     * Runs OCR on a captured ID side. When it succeeds, it fills the form and uploads the same
     * file under the matching upload type. The loading indicator shown here is hidden at the end
     * of both callbacks.
     */
    private fun recIDCard(idCardSide: String, filePath: String) {
        if (!checkOCRTokenStatus()) {
            return
        }
        showLoading()
        val param = IDCardParams()
        param.setImageFile(File(filePath))
        // 设置身份证正反面
        param.setIdCardSide(idCardSide)
        // 设置方向检测
        param.setDetectDirection(true)
        // 设置图像压缩质量
        param.setImageQuality(20)
        // The listener is anonymous and uses the enclosing idCardSide only in the empty branches.
        // Which side the result reports comes from result.idCardSide.
        OCR.getInstance(this).recognizeIDCard(param, object : OnResultListener<IDCardResult?> {
            override fun onResult(result: IDCardResult?) {
                if (result != null) {
                    if (!TextUtils.isEmpty(result.idCardSide)) {
                        if ("front" == result.idCardSide) {
                            // Any missing front field, whether name, number, address or ethnicity,
                            // is read as the wrong side or an unreadable image. Nothing is
                            // uploaded in that case.
                            if (result.ethnic == null || result.name == null || TextUtils.isEmpty(result.name.words) || result.idNumber == null || TextUtils.isEmpty(result.idNumber.words) || result.address == null || TextUtils.isEmpty(result.address.words) || TextUtils.isEmpty(result.ethnic.words)) {
                                toastJ(this@ContactInfoActivity, "请选择身份证正面")
                            } else {
                                Log.d("IDCardParams", result.jsonRes)
                                mLegalNameIiv.content = result.name.words
                                mLegalIdCardNoIiv.content = result.idNumber.words
                                // The front upload uses REQUEST_CODE_FRONT, so uploadSuccess
                                // stores the returned path in legalIdCardImageBefore.
                                idCarDFrontPath?.let { presenter.uploadFile(it, REQUEST_CODE_FRONT) }
                            }
                        } else {
                            if (result.signDate == null || TextUtils.isEmpty(result.signDate.words) || result.expiryDate == null || TextUtils.isEmpty(result.expiryDate.words)) {
                                toastJ(this@ContactInfoActivity, "请选择身份证反面")
                            } else {
                                Log.d("IDCardParams", result.jsonRes)
                                idStartDate = DateUtil.str2Str(result.signDate.words, "yyyyMMdd", "yyyy-MM-dd")
                                // A "长期" (long-term) expiry is rewritten to 29990101 before
                                // conversion. idEndDate becomes 2999-01-01, and the label shows
                                // "长期".
                                if (result.expiryDate.words.contentEquals("长期")) {
                                    result.expiryDate.words = "29990101"
                                    idEndDate = DateUtil.str2Str(result.expiryDate.words, "yyyyMMdd", "yyyy-MM-dd")
                                    mIdCardValiditySiv.setContent(idStartDate + "-" + "长期")
                                } else {
                                    idEndDate = DateUtil.str2Str(result.expiryDate.words, "yyyyMMdd", "yyyy-MM-dd")
                                    mIdCardValiditySiv.setContent(idStartDate + "-" + idEndDate)
                                }
                                // The back image is uploaded only after both dates are parsed, so
                                // its upload always comes with filled idStartDate and idEndDate.
                                idCardBackPath?.let { presenter.uploadFile(it, REQUEST_CODE_BACK) }
                            }
                        }
                    }
                } else {
                    if ("front" == idCardSide) {
                    }
                }
                hideLoading()
            }

            // Recognition errors only hide the loading indicator; no message is shown.
            override fun onError(error: OCRError) {
                if ("front" == idCardSide) {
                } else {
                }
                hideLoading()
            }
        })
    }

    /**
     * Both getters build the path from the cache directory on each access; they are the paths
     * handed to the camera as output files.
     */
    val idCarDFrontPath: String?
        get() = SDCardUtil.getSDCardImgCachePath(applicationContext) + ID_CARD_FRONT

    val idCardBackPath: String?
        get() = SDCardUtil.getSDCardImgCachePath(applicationContext) + ID_CARD_BACK

    /**
     * Set only by the token success callback and never reset. It gates both toOcr and recIDCard.
     */
    var hasGotOCRToken = false

    /**
     * Requests the OCR access token. On failure it only prints the error, so the flag stays false
     * and the next checkOCRTokenStatus retries.
     */
    private fun initOcrSdk() {
        OCR.getInstance(this).initAccessToken(object : OnResultListener<AccessToken?> {
            override fun onResult(accessToken: AccessToken?) {
                hasGotOCRToken = true
            }

            override fun onError(error: OCRError?) {
                if (error != null) {
                    error.printStackTrace()
                }
            }
        }, applicationContext)
    }

    /**
     * If no token has arrived yet, it warns the user, restarts initialization and returns the flag
     * as read right after that. A tap made before the token arrives does nothing, and the user
     * must tap again later.
     */
    private fun checkOCRTokenStatus(): Boolean {
        if (!hasGotOCRToken) {
            Toast.makeText(applicationContext, "识别工具初始化中,请稍后再试", Toast.LENGTH_LONG).show()
            initOcrSdk()
        }
        return hasGotOCRToken
    }

    /**
     * Opens the OCR camera in manual mode with native recognition off. The output file and content
     * type both depend on the side, and onActivityResult later reads back the content type.
     */
    fun toScanIdCardBySide(side: Int) {
        val intent = Intent(this, CameraActivity::class.java)
        intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE, false)
        intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL, true)
        if (side == REQUEST_CODE_FRONT) {
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, SDCardUtil.getSDCardImgCachePath(applicationContext) + ID_CARD_FRONT)
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT)
        } else {
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_BACK)
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, SDCardUtil.getSDCardImgCachePath(applicationContext) + ID_CARD_BACK)
        }
        startActivityForResult(intent, REQUEST_CODE_CAMERA)
    }

    /**
     * Stores the server path for the uploaded image in the bean field that judgeData checks, and
     * shows it. Unknown types are ignored.
     */
    override fun uploadSuccess(type: Int, path: String) {
        if (type == LEGAL_IDCARD_IMAGE_SEAL_PHOTO) {
            mIdCardPhotocopyAiv.setImgSrc(path)
            secondCommitBean.legalIdCardImageSeal = path
        } else if (type == ACTUAL_OPERATOR_IDCARD_SEAL_IMAGE_PHOTO) {
            mActualOperatorIdCardIv.setImgSrc(path)
            secondCommitBean.actualOperatorIdCardSealImage = path
        } else if (type == REQUEST_CODE_FRONT) {
            mIdCardFrontAiv.setImgSrc(path)
            secondCommitBean.legalIdCardImageBefore = path
        } else if (type == REQUEST_CODE_BACK) {
            mIdCardBackAiv.setImgSrc(path)
            secondCommitBean.legalIdCardImageAfter = path
        }
    }

    override fun uploadFail(type: Int, msg: String) {
    }

    /**
     * Hides the soft keyboard whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        KeyboardUtil.closeInputKeyboard(this)
    }

    /**
     * Submits only after judgeData has copied the view values into the bean. A shopId missing from
     * loaded data is filled from the current user.
     */
    private fun commit() {
        if (judgeData()) {
            if (isNullOrEmpty(secondCommitBean.shopId)) {
                secondCommitBean.shopId = UserProxy.getInstance().getUser(this).shopId
            }
            showLoading()
            presenter.secondCommit(secondCommitBean)
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with its own toast. Images are
     * read from the bean, because only uploads or server data set them, while text is read from
     * the views.
     */
    private fun judgeData(): Boolean {
        if (isNullOrEmpty(secondCommitBean.legalIdCardImageBefore)) {
            toastJ(this, "请上传法人身份证正面")
            return false
        }
        if (isNullOrEmpty(secondCommitBean.legalIdCardImageAfter)) {
            toastJ(this, "请上传法人身份证反面")
            return false
        }
        if (isNullOrEmpty(secondCommitBean.legalIdCardImageSeal)) {
            toastJ(this, "请上传法人身份证正反面复印件+公章")
            return false
        }
        if (isNullOrEmpty(mLegalNameIiv.content)) {
            toastJ(this, "请输入法人姓名")
            return false
        }
        if (isNullOrEmpty(mLegalIdCardNoIiv.content)) {
            toastJ(this, "请输入法人身份证号码")
            return false
        }
        if (isNullOrEmpty(idStartDate) || isNullOrEmpty(idEndDate)) {
            toastJ(this, "请选择法人身份证有效期")
            return false
        }
        if (isNullOrEmpty(mLegalPhoneIiv.content)) {
            toastJ(this, "请输入法人电话号码")
            return false
        }
        if (!PhoneStringUtils.isPhone(mLegalPhoneIiv.content)) {
            toastJ(this, "法人电话号码输入有误")
            return false
        }
        // The legal-representative fields are copied in only after all their checks pass. A later
        // failure in the operator checks leaves them already written to the bean.
        secondCommitBean.legalIdCardValidBegin = idStartDate
        secondCommitBean.legalIdCardValidEnd = idEndDate
        secondCommitBean.legalPhone = mLegalPhoneIiv.content
        secondCommitBean.legalIdCard = mLegalIdCardNoIiv.content
        secondCommitBean.legalName = mLegalNameIiv.content
        // Only "0" asks for separate operator details. Any other value, including "1", copies the
        // legal representative's name, ID number, phone and seal image into the operator fields.
        if (secondCommitBean.legalSameOperator == "0") {
            if (isNullOrEmpty(secondCommitBean.actualOperatorIdCardSealImage)) {
                toastJ(this, "请上传实际经营人身份证正反面复印件+公章")
                return false
            }
            if (isNullOrEmpty(actualOperatorNameIiv.content)) {
                toastJ(this, "请输入实际经营人姓名")
                return false
            }
            if (isNullOrEmpty(actualOperatorIdCardIiv.content)) {
                toastJ(this, "请输入实际经营人身份证号码")
                return false
            }
            if (isNullOrEmpty(actualOperatorPhoneIiv.content)) {
                toastJ(this, "请输入实际经营人电话号码")
                return false
            }
            if (!PhoneStringUtils.isPhone(actualOperatorPhoneIiv.content)) {
                toastJ(this, "实际经营人电话号码输入有误")
                return false
            }
            secondCommitBean.actualOperatorName = actualOperatorNameIiv.content
            secondCommitBean.actualOperatorIdCard = actualOperatorIdCardIiv.content
            secondCommitBean.actualOperatorPhone = actualOperatorPhoneIiv.content
        } else {
            secondCommitBean.actualOperatorName = mLegalNameIiv.content
            secondCommitBean.actualOperatorIdCard = mLegalIdCardNoIiv.content
            secondCommitBean.actualOperatorPhone = mLegalPhoneIiv.content
            secondCommitBean.actualOperatorIdCardSealImage = secondCommitBean.legalIdCardImageSeal
        }
        return true
    }

    /**
     * Any open AccountInfoActivity is closed first, then a new one is started with the returned
     * shopId and any shop detail loaded earlier, which may be null.
     */
    override fun returnNextStep(commitResponseBean: CommitResponseBean) {
        ActivityManager.getInstance().closeActivity(AccountInfoActivity::class.java)
        startActivity<AccountInfoActivity>("shopId" to commitResponseBean.shopId, "extra_back_bean" to shopBackDetail)
    }

    /**
     * The shop detail is kept even when it has no step-two data. Otherwise, the form bean becomes
     * the server's object and the views are refilled from it.
     */
    override fun returnShopBackBeanSuccess(shopBackDetail: ShopBackDetail) {
        if (!isNullOrEmpty(shopBackDetail)) {
            this.shopBackDetail = shopBackDetail
            secondBackBean = shopBackDetail.respAccessStepTwoDTO ?: return
            secondCommitBean = secondBackBean
            if (isNullOrEmpty(secondCommitBean)) {
                return
            }
            fillViewByData()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.test2
    }

}
