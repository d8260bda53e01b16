/*
 * Runs a merchant onboarding form that collects store photos, a grid of credit report images,
 * proxy brands, a rent-or-purchase choice, a founding date and business figures, then submits
 * them. Each photo button goes through a permission check into a picker flow keyed by a request
 * code. onActivityResult uploads the chosen file through the presenter, and uploadSuccess uses the
 * same code to put the returned path into both the view and fourthCommitBean. At start the
 * presenter loads saved shop details, and returnShopBackBeanSuccess refills the form from them.
 * Submitting runs judgeData, then fourthCommit, then a shop check whose success leaves the screen.
 */
package com.tellezo.ssm.ui.main_logic

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.View

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.mwy.baselibrary.Listener.OnSingleClickListener
import com.mwy.baselibrary.common.BaseActivity
import com.mwy.baselibrary.utils.DateUtil
import com.mwy.baselibrary.utils.KeyboardUtil
import com.mwy.baselibrary.utils.SDCardUtil
import com.tellezo.ssm.MyApplication
import com.tellezo.ssm.R
import com.tellezo.ssm.Router
import com.tellezo.ssm.UserProxy
import com.tellezo.ssm.bean.BrandsBean
import com.tellezo.ssm.bean.CategoryBean
import com.tellezo.ssm.bean.CommitResponseBean
import com.tellezo.ssm.bean.FourthCommitBean
import com.tellezo.ssm.bean.PickBean
import com.tellezo.ssm.bean.ShopBackDetail
import com.tellezo.ssm.bean.ShopCheckBean
import com.tellezo.ssm.common.CommonAdapter
import com.tellezo.ssm.common.ICommitResponseView
import com.tellezo.ssm.common.IShopCheckView
import com.tellezo.ssm.common.IUploadImgView
import com.tellezo.ssm.ui.brands.BrandsActivity
import com.tellezo.ssm.ui.common_web.CommonWebActivity
import com.tellezo.ssm.ui.pick.PickActivity
import com.tellezo.ssm.utils.DeviceInfoUtils
import com.tellezo.ssm.view.AddImgView
import com.tellezo.ssm.view.InputItemView
import com.tellezo.ssm.view.SelectItemView
import com.tellezo.ssm.view.photobrowsing.dialog.PhotoDialog
import com.tellezo.ssm.isNullOrEmpty
import com.tellezo.ssm.singleClick
import com.tellezo.ssm.toastJ
import com.tellezo.ssm.takePhotoWithRequestCode
import com.tellezo.ssm.getMediaPath
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.test4.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

/**
 * Acts as the view for the presenter, receiving its callbacks for file uploads, the step-four
 * commit, the shop check and the saved shop detail; it keeps all form state in the fields at the
 * bottom of the class.
 */
class ExtraInfoActivity : BaseActivity<DataCollectPresenter>(), DataCollectContract.View,
    IUploadImgView, ICommitResponseView, IShopCheckView {

    /**
     * Assigned here once, and replaced again on every checkPermission call, so each request uses a
     * fresh instance bound to this activity.
     */
    lateinit var rxPermissions: RxPermissions
    private var mTimePicker: TimePickerView? = null
    var ccrAdapter: CommonAdapter<String>? = null
    var shopBackDetail: ShopBackDetail? = null

    override fun initViews(savedInstanceState: Bundle?) {
        rxPermissions = RxPermissions(this)
        // Submission happens only through commit(), which validates first; nothing is sent if
        // judgeData returns false.
        mNextTv.singleClick {
            commit()
        }
        // Each of the six photo buttons passes its own request code; the same code comes back in
        // onActivityResult and uploadSuccess to pick the target view and bean field.
        mAddImgIv0.singleClick {
            //前台招牌(门头照片
            checkPermission(DOOR_HEAD_IMAGE)
        }
        mAddImgIv1.singleClick {
            //前台照片
            checkPermission(FRONT_DESK_IMAGE)
        }
        mAddImgIv2.singleClick {
            //店内招牌照片
            checkPermission(SHOP_INNER_IMAGE)
        }
        mAddImgIv3.singleClick {
            //店内负责人与店头合影
            checkPermission(SHOP_MANAGER_DOOR_HEAD_IMAGE)
        }
        mAddImgIv4.singleClick {
            //经营场所租赁证明
            checkPermission(BUSINESS_PREMISE_LEASE_CERTIFICATE_IMAGE)
        }
        mAddImgIv5.singleClick {
            //营业执照+logo
            checkPermission(BUSINESS_LICENSE_LOGO_IMAGE)
        }
        // Passes currentOtherBeans so the brand picker opens with the current selection; the
        // result comes back under PICK_OTHER_BRAND.
        otherProxyBrandsSiv.singleClick {
            startActivityForResult<BrandsActivity>(
                PICK_OTHER_BRAND, "extra_pick_activity_title" to "其它品牌代理",
                "extra_type" to "multi_select", "pick_list" to currentOtherBeans
            )
        }
        // Offers the two PickBeans built in initData; the chosen bean returns under
        // PICK_RENT_TYPE.
        rentOrPurchaseSiv.singleClick {
            startActivityForResult<PickActivity>(
                PICK_RENT_TYPE, "extra_pick_activity_title" to "门店类型",
                "extra_pick_activity_list" to rentOrPurchaseList
            )
        }
        beginDateSiv.singleClick {
            showTimePicker(findViewById(R.id.beginDateSiv))
        }
        lookExampleTv.singleClick {
            startActivity<CommonWebActivity>(
                CommonWebActivity.EXTRA_WEB_LINK to "http://merchant-h5-dev.d.shop.example/sample-photos",
                CommonWebActivity.EXTRA_TITLE_NAME to "示例图片"
            )
        }
        // Builds the credit report grid with an empty list plus its trailing placeholder;
        // fillViewByData may rebuild it later from saved data.
        initCcrRlv()
    }

    /**
     * Asks for saved shop details only when the logged-in user already has a shopId; the reply
     * arrives in returnShopBackBeanSuccess.
     */
    private fun initViewWithBackBean() {
        if (!UserProxy.getInstance().getUser(this).shopId.isNullOrEmpty()) {
            presenter.shopDetail(UserProxy.getInstance().getUser(this).shopId)
        }
    }

    /**
     * Copies saved step-four data into the widgets, one non-empty field at a time, so empty fields
     * keep their blank default.
     */
    private fun fillViewByData() {
        if (!fourthCommitBean.doorHeadImage.isNullOrEmpty()) {
            mAddImgIv0.setImgSrc(fourthCommitBean.doorHeadImage)
        }
        if (!fourthCommitBean.frontDeskImage.isNullOrEmpty()) {
            mAddImgIv1.setImgSrc(fourthCommitBean.frontDeskImage)
        }
        if (!fourthCommitBean.shopInnerImage.isNullOrEmpty()) {
            mAddImgIv2.setImgSrc(fourthCommitBean.shopInnerImage)
        }
        if (!fourthCommitBean.shopManagerDoorHeadImage.isNullOrEmpty()) {
            mAddImgIv3.setImgSrc(fourthCommitBean.shopManagerDoorHeadImage)
        }
        if (!fourthCommitBean.businessPlaceRentProveImage.isNullOrEmpty()) {
            mAddImgIv4.setImgSrc(fourthCommitBean.businessPlaceRentProveImage)
        }
        if (!fourthCommitBean.businessLicenseLogoImage.isNullOrEmpty()) {
            mAddImgIv5.setImgSrc(fourthCommitBean.businessLicenseLogoImage)
        }
        // The saved report paths move into ccrList and are cleared from the bean, so ccrList
        // becomes the one source that judgeData later copies back.
        if (!fourthCommitBean.legalCreditReportImages.isNullOrEmpty()) {
            ccrList.clear()
            ccrList.addAll(fourthCommitBean.legalCreditReportImages)
            fourthCommitBean.legalCreditReportImages.clear()
            // initCcrRlv appends the "LastFlag" placeholder after the saved paths, keeping the
            // add-tile at the end of the grid.
            initCcrRlv()
        }
        // Maps each saved CategoryBean back to a BreadDTOListBean (name to nameCh, id to brandId),
        // the reverse of the mapping in onActivityResult, so the brand picker can be reopened with
        // these preselected.
        if (!fourthCommitBean.otherProxyBrands.isNullOrEmpty()) {
            val breadDTOListBeans = arrayListOf<BrandsBean.BreadDTOListBean>()
            var content1 = ""
            for ((index, item) in fourthCommitBean.otherProxyBrands.withIndex()) {
                val breadDTOListBean = BrandsBean.BreadDTOListBean()
                breadDTOListBean.nameCh = item.name
                breadDTOListBean.categoryId = item.categoryId
                breadDTOListBean.brandId = item.id
                breadDTOListBeans.add(breadDTOListBean)
                // Joins the names with a full-width comma and none after the last, e.g. brands A
                // and B give "A，B".
                content1 += if (index == fourthCommitBean.otherProxyBrands.size - 1) {
                    "${item.name}"
                } else {
                    "${item.name}，"
                }
            }
            currentOtherBeans = breadDTOListBeans
            otherProxyBrandsSiv.setContent(content1)
        }
        // Codes "0" and "1" match the PickBeans built in initData; any other code leaves the
        // selector and rentOrPurchaseBean untouched.
        if (!fourthCommitBean.rentOrPurchase.isNullOrEmpty()) {
            if (fourthCommitBean.rentOrPurchase == "0") {
                rentOrPurchaseSiv.setContent("门店租赁")
                rentOrPurchaseBean.name = "门店租赁"
                rentOrPurchaseBean.code = "0"
            } else if (fourthCommitBean.rentOrPurchase == "1") {
                rentOrPurchaseSiv.setContent("自购")
                rentOrPurchaseBean.name = "自购"
                rentOrPurchaseBean.code = "1"
            }
        }
        if (!fourthCommitBean.beginDate.isNullOrEmpty()) {
            // The saved beginDate is parsed as a number with toLong before it is formatted as a
            // yyyy-MM-dd string.
            beginDateSiv.setContent(DateUtil.date2Str(fourthCommitBean.beginDate.toLong(), "yyyy-MM-dd"))
        }
        // A count of zero is treated as unset and the input stays blank.
        if (!fourthCommitBean.staffCount.isNullOrEmpty() && fourthCommitBean.staffCount > 0) {
            staffCountIiv.setContent("${fourthCommitBean.staffCount}")
        }
        if (!fourthCommitBean.subShopCount.isNullOrEmpty() && fourthCommitBean.subShopCount > 0) {
            subShopCountIiv.setContent("${fourthCommitBean.subShopCount}")
        }
        if (!fourthCommitBean.parentShopName.isNullOrEmpty()) {
            parentShopNameSiv.setContent(fourthCommitBean.parentShopName)
        }
        if (!fourthCommitBean.yearsIncome.isNullOrEmpty()) {
            yearsIncomeIiv.setContent(fourthCommitBean.yearsIncome)
        }
        if (!fourthCommitBean.yearsSale.isNullOrEmpty()) {
            yearsSaleIiv.setContent(fourthCommitBean.yearsSale)
        }
        if (!fourthCommitBean.percent.isNullOrEmpty()) {
            percentIiv.setContent(fourthCommitBean.percent)
        }
        if (!fourthCommitBean.cooperationStaff.isNullOrEmpty()) {
            cooperationStaffIiv.setContent(fourthCommitBean.cooperationStaff)
        }
    }

    /**
     * Sets up a two-column grid over ccrList, whose last entry is the "LastFlag" placeholder that
     * shows the add tile.
     */
    private fun initCcrRlv() {
        mCorporateCreditReportRlv.layoutManager = GridLayoutManager(this, 2)
        ccrAdapter = object : CommonAdapter<String>(R.layout.item_extra_info_ccr, ccrList) {
            override fun convert(helper: BaseViewHolder, item: String?) {
                val imageView = helper.getView(R.id.mAddImgIv) as AddImgView
                // The delete icon's visibility flag is true only for a real path, so the
                // placeholder tile cannot be deleted.
                helper.setGone(R.id.deleteIv, !item.isNullOrEmpty() && item != "LastFlag")
                helper.addOnClickListener(R.id.deleteIv)
                if (!item.isNullOrEmpty() && item != "LastFlag") {
                    imageView.setImgSrc(item)
                } else {
                    imageView.initForRlv0()
                }
            }
        }
        ccrAdapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.deleteIv -> {
                    // Removing by value rather than by index; the adapter is then given ccrList
                    // again to refresh the grid.
                    ccrList.remove(ccrList[position])
                    ccrAdapter?.setNewData(ccrList)
                }
            }
        }
        // Tapping the last tile (the placeholder) adds a photo; tapping any other tile opens the
        // viewer at that position.
        ccrAdapter?.setOnItemClickListener { _, _, position ->
            if (position == ccrList.size - 1) {
                // ccrList's size counts the placeholder, so 51 entries means 50 real images, the
                // limit named in the toast.
                if (ccrList.size >= 51) {
                    toastJ("最多上传50张")
                    return@setOnItemClickListener
                }
                //这个是占位图片，需要在放大的时候排除
                checkPermission(LEGAL_CREDIT_REPORT_IMAGES)
            } else {
                val bundle = Bundle()
                val imagesBeans = arrayListOf<String>()
                imagesBeans.addAll(ccrList)
                // Drops the trailing placeholder so the viewer gets only real paths; because the
                // placeholder is last, the tapped position still points at the same image.
                imagesBeans.removeAt(imagesBeans.size - 1)
                bundle.putInt("currentPostion", position)
                bundle.putStringArrayList("imageData", imagesBeans)
                var mPhotoDialog = PhotoDialog()
                mPhotoDialog.arguments = bundle
                mPhotoDialog.show(supportFragmentManager, "")
            }
        }
        // Appends the placeholder after the click handlers are set; each call of this method
        // appends one more.
        ccrList.add("LastFlag")
        ccrAdapter?.setNewData(ccrList)
        mCorporateCreditReportRlv.adapter = ccrAdapter
    }


    override fun getLayoutId(): Int {
        return R.layout.test4
    }

    override fun initToolBar() {
        tv_tool_bar_title.text = getString(R.string.merchants_settled)
        tool_bar.setNavigationOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                onBackPressed()
            }
        })
    }

    /**
     * Loads saved details first, then builds the option lists; the rent-or-purchase codes "0" and
     * "1" are the ones fillViewByData and judgeData rely on.
     */
    override fun initData() {
        initViewWithBackBean()
        val beanZL = PickBean("门店租赁", "0", false)
        val beanZG = PickBean("自购", "1", false)
        rentOrPurchaseList.add(beanZL)
        rentOrPurchaseList.add(beanZG)

        val yearsIncome1 = PickBean("200000", "100", false)
        val yearsIncome2 = PickBean("300000", "102", false)
        val yearsIncome3 = PickBean("400000", "103", false)
        yearsIncomeList.add(yearsIncome1)
        yearsIncomeList.add(yearsIncome2)
        yearsIncomeList.add(yearsIncome3)

        // The sales list reuses the same three PickBean objects as the income list, so a change to
        // one bean shows in both lists.
        yearsSalesList.add(yearsIncome1)
        yearsSalesList.add(yearsIncome2)
        yearsSalesList.add(yearsIncome3)

        val percent1 = PickBean("20%", "100", false)
        val percent2 = PickBean("50%", "103", false)
        val percent3 = PickBean("70%", "106", false)
        percentList.add(percent1)
        percentList.add(percent2)
        percentList.add(percent3)
    }

    /**
     * Requests camera and both storage permissions as one combined result, then starts the photo
     * flow with action as the request code.
     */
    @SuppressLint("CheckResult")
    private fun checkPermission(action: Int) {
        rxPermissions = RxPermissions(this)
        rxPermissions.requestEachCombined(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
            .subscribe(object : Consumer<Permission> {
                override fun accept(permission: Permission) {
                    // The combined result is granted only when all three permissions are granted;
                    // the app's SD card path is set up before the photo flow starts.
                    if (permission.granted) {
                        SDCardUtil.initAppSDCardPath(this@ExtraInfoActivity)
                        this@ExtraInfoActivity.takePhotoWithRequestCode(action)
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        ToastUtils.show("相机权限或存储权限被拒绝，请同意该权限")
                    } else {
                        // Denied with "never ask again": send the user to the permission settings
                        ToastUtils.show("你已经拒绝相机权限或存储权限，请去设置里授权")
                        DeviceInfoUtils.getInstance().gotoPermission(MyApplication.getInstance())
                    }
                }
            })

    }

    /**
     * Shows a year-month-day picker whose chosen date is written back into the given selector as
     * yyyy-MM-dd.
     */
    private fun showTimePicker(selectItemView: SelectItemView) {
        //时间选择器
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()

        //正确设置方式 原因：注意事项有说明
        startDate[1949, 9] = 1
        // The picker opens on the date already shown in the selector, or on today when the
        // selector is empty or its text does not parse.
        val date = if (selectItemView.content.isNullOrEmpty()) {
            null
        } else {
            DateUtil.str2Date(selectItemView.content, "yyyy-MM-dd")
        }
        selectedDate.time = date ?: Date()
        mTimePicker = TimePickerBuilder(this,
            OnTimeSelectListener { date, _ ->
                selectItemView.setContent(DateUtil.date2Str(date, "yyyy-MM-dd"))
            })
            .setType(booleanArrayOf(true, true, true, false, false, false)) //分别对应年月日时分秒，默认全部显示
            .setOutSideCancelable(false)
            .isCyclic(false) //是否循环滚动
            .setDividerColor(Color.parseColor("#F0F0F0"))
            .setTextColorCenter(Color.parseColor("#2E59E6")) //设置选中项的颜色
            .setTextColorOut(Color.parseColor("#999999")) //设置没有被选中项的颜色
            .setSubmitColor(Color.parseColor("#2E59E6"))
            .setCancelColor(Color.parseColor("#333333"))
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setItemVisibleCount(5) //若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
            .setLineSpacingMultiplier(3.0.toFloat()) //设置两横线之间的间隔倍数
            .isAlphaGradient(true)
            .setContentTextSize(17)
            .isCenterLabel(false) //是否只显示中间选中项的 label文字，false则每项item全部都带有label
            .isDialog(false)
            .setDecorView(window.decorView.findViewById(android.R.id.content))
            .build()

        mTimePicker?.show()
    }

    /**
     * Handles results only for RESULT_OK with a non-null Intent; cancelled or empty results change
     * nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == DOOR_HEAD_IMAGE || requestCode == FRONT_DESK_IMAGE || requestCode == SHOP_INNER_IMAGE
                || requestCode == BUSINESS_PREMISE_LEASE_CERTIFICATE_IMAGE || requestCode == SHOP_MANAGER_DOOR_HEAD_IMAGE
                || requestCode == BUSINESS_LICENSE_LOGO_IMAGE || requestCode == LEGAL_CREDIT_REPORT_IMAGES
            ) {
                // Only the first selected item is uploaded; the request code goes along so
                // uploadSuccess knows which slot the returned path fills.
                val selectList = PictureSelector.obtainMultipleResult(data)
                if (selectList.isNullOrEmpty()) {
                    return
                }
                val localMedia = selectList[0]
                val path = localMedia.getMediaPath()
                if (path.isNullOrEmpty()) return
                showLoading()
                presenter.uploadFile(path, requestCode)

            } else if (requestCode == PICK_OTHER_BRAND) {
                data.let {
                    // Returns early if the extra is missing or empty, so a cancelled or empty
                    // brand pick keeps the previous selection.
                    val breadDTOListBeans =
                        it.getSerializableExtra("extra_pick_activity_result_list") ?: return
                    if (breadDTOListBeans.isNullOrEmpty()) return
                    breadDTOListBeans as ArrayList<BrandsBean.BreadDTOListBean>
                    if (breadDTOListBeans.isNullOrEmpty()) return
                    // Keeps the picker's own beans for reopening the picker, and stores a
                    // converted CategoryBean list in fourthCommitBean for submission.
                    currentOtherBeans = breadDTOListBeans
                    val otherProxyBrands = arrayListOf<CategoryBean>()
                    var content1 = ""
                    for ((index, item) in breadDTOListBeans.withIndex()) {
                        val bean = CategoryBean()
                        bean.name = item.nameCh
                        bean.categoryId = item.categoryId
                        bean.id = item.brandId
                        otherProxyBrands.add(bean)
                        content1 += if (index == breadDTOListBeans.size - 1) {
                            "${item.nameCh}"
                        } else {
                            "${item.nameCh}，"
                        }
                    }
                    findViewById<SelectItemView>(R.id.otherProxyBrandsSiv).setContent(content1)
                    fourthCommitBean.otherProxyBrands = otherProxyBrands
                }

            } else if (requestCode == PICK_RENT_TYPE) {
                data.let {
                    // Replaces rentOrPurchaseBean outright; its code is copied into
                    // fourthCommitBean only in judgeData.
                    rentOrPurchaseBean = it.getSerializableExtra("extra_pick_activity_item") as PickBean
                    findViewById<SelectItemView>(R.id.rentOrPurchaseSiv).setContent(rentOrPurchaseBean.name)
                }

            }
        }
    }

    /**
     * The brand selection in picker format, passed back to BrandsActivity so earlier choices stay
     * selected.
     */
    var currentOtherBeans = arrayListOf<BrandsBean.BreadDTOListBean>()//其它品牌代理

    /**
     * After validation, the shopId comes from the launching Intent if present, otherwise from the
     * logged-in user.
     */
    private fun commit() {
        if (judgeData()) {
            showLoading()
            fourthCommitBean.shopId = intent.getStringExtra("shopId")
            if (fourthCommitBean.shopId.isNullOrEmpty()) {
                fourthCommitBean.shopId = UserProxy.getInstance().getUser(this).shopId
            }
            // The presenter's commit reply arrives in returnNextStep, which starts the shop check.
            presenter.fourthCommit(fourthCommitBean)
        }
    }

    //判断数据是否填充完整
    private fun judgeData(): Boolean {
        if (fourthCommitBean.doorHeadImage.isNullOrEmpty()) {
            toastJ("请先上传门头照片")
            return false
        }
        if (fourthCommitBean.frontDeskImage.isNullOrEmpty()) {
            toastJ("请先上传前台照片")
            return false
        }
        if (fourthCommitBean.shopInnerImage.isNullOrEmpty()) {
            toastJ("请先上传店内招牌照片")
            return false
        }
        if (fourthCommitBean.businessPlaceRentProveImage.isNullOrEmpty()) {
            toastJ("请先上传经营场所租赁证明")
            return false
        }
        if (fourthCommitBean.shopManagerDoorHeadImage.isNullOrEmpty()) {
            toastJ("请先上传门店负责人与门头合影")
            return false
        }
        if (fourthCommitBean.businessLicenseLogoImage.isNullOrEmpty()) {
            toastJ("请先上店内悬挂营业执照+LOGO")
            return false
        }

        // Rebuilds the report list from ccrList without the trailing placeholder, so paths added
        // in uploadSuccess or removed by deletion are taken from the grid, not from the bean.
        fourthCommitBean.legalCreditReportImages = arrayListOf()
        fourthCommitBean.legalCreditReportImages.addAll(ccrList)
        if (fourthCommitBean.legalCreditReportImages[ccrList.size - 1] == "LastFlag") {
            fourthCommitBean.legalCreditReportImages.removeAt(ccrList.size - 1)
        }
        // With only the placeholder in ccrList the rebuilt list is empty and submission stops
        // here.
        if (fourthCommitBean.legalCreditReportImages.isNullOrEmpty()) {
            toastJ("请先上传法人征信报告")
            return false
        }
        if (fourthCommitBean.otherProxyBrands.isNullOrEmpty()) {
            toastJ("请选择其它代理品牌")
            return false
        }
        if (rentOrPurchaseBean.isNullOrEmpty() || rentOrPurchaseBean.name.isNullOrEmpty()) {
            toastJ("请选择门店租赁或自购")
            return false
        }

        val beginDate: String = findViewById<SelectItemView>(R.id.beginDateSiv).content
        if (beginDate.isNullOrEmpty()) {
            toastJ("请选择成立日期")
            return false
        }

        // These checks only reject empty text; the counts are converted with toInt further down.
        val staffCont: String = findViewById<InputItemView>(R.id.staffCountIiv).getContent()
        if (staffCont.isNullOrEmpty()) {
            toastJ("请输入员工人数")
            return false
        }
        val subShop: String = findViewById<InputItemView>(R.id.subShopCountIiv).getContent()
        if (subShop.isNullOrEmpty()) {
            toastJ("请输入分店数量")
            return false
        }

        val yearsIn: String = findViewById<InputItemView>(R.id.yearsIncomeIiv).getContent()
        if (yearsIn.isNullOrEmpty()) {
            toastJ("请输入近1年营业额")
            return false
        }

        val yearsSale: String = findViewById<InputItemView>(R.id.yearsSaleIiv).getContent()
        if (yearsSale.isNullOrEmpty()) {
            toastJ("请输入近1年销量")
            return false
        }

        val percent: String = findViewById<InputItemView>(R.id.percentIiv).getContent()
        if (percent.isNullOrEmpty()) {
            toastJ("请输入分期客户占比")
            return false
        }

        val cooperation: String = findViewById<InputItemView>(R.id.cooperationStaffIiv).getContent()
        if (cooperation.isNullOrEmpty()) {
            toastJ("请输入主要分期合作机构")
            return false
        }

        fourthCommitBean.rentOrPurchase = rentOrPurchaseBean.code
        fourthCommitBean.beginDate = findViewById<SelectItemView>(R.id.beginDateSiv).content
        // toInt throws on text that is not a whole number, e.g. "12a", so these inputs must hold
        // digits only.
        fourthCommitBean.staffCount =
            findViewById<InputItemView>(R.id.staffCountIiv).getContent().toInt()
        fourthCommitBean.subShopCount =
            findViewById<InputItemView>(R.id.subShopCountIiv).getContent().toInt()
        // parentShopName is copied without any emptiness check, so it is the one optional field
        // here.
        fourthCommitBean.parentShopName =
            findViewById<InputItemView>(R.id.parentShopNameSiv).getContent()
        fourthCommitBean.yearsIncome =
            findViewById<InputItemView>(R.id.yearsIncomeIiv).getContent()
        fourthCommitBean.yearsSale = findViewById<InputItemView>(R.id.yearsSaleIiv).getContent()
        fourthCommitBean.percent = findViewById<InputItemView>(R.id.percentIiv).getContent()
        fourthCommitBean.cooperationStaff =
            findViewById<InputItemView>(R.id.cooperationStaffIiv).getContent()

        return true
    }

    /**
     * Dispatches on the request code carried through uploadFile; each single-photo type updates
     * its view and its bean field.
     */
    override fun uploadSuccess(type: Int, path: String) {
        //前台招牌(门头照片
        if (type == DOOR_HEAD_IMAGE) {
            mAddImgIv0.setImgSrc(path)
            fourthCommitBean.doorHeadImage = path
        } else if (type == FRONT_DESK_IMAGE) {
            mAddImgIv1.setImgSrc(path)
            fourthCommitBean.frontDeskImage = path
        } else if (type == SHOP_INNER_IMAGE) {
            mAddImgIv2.setImgSrc(path)
            fourthCommitBean.shopInnerImage = path
        } else if (type == SHOP_MANAGER_DOOR_HEAD_IMAGE) {
            mAddImgIv3.setImgSrc(path)
            fourthCommitBean.shopManagerDoorHeadImage = path
        } else if (type == BUSINESS_PREMISE_LEASE_CERTIFICATE_IMAGE) {
            mAddImgIv4.setImgSrc(path)
            fourthCommitBean.businessPlaceRentProveImage = path
        } else if (type == BUSINESS_LICENSE_LOGO_IMAGE) {
            //营业执照+logo
            mAddImgIv5.setImgSrc(path)
            fourthCommitBean.businessLicenseLogoImage = path
        } else if (type == LEGAL_CREDIT_REPORT_IMAGES) {
            //法人征信报告
            ccrList.add(0, path)
            ccrAdapter?.setNewData(ccrList)
            if (fourthCommitBean.legalCreditReportImages == null) {
                fourthCommitBean.legalCreditReportImages = arrayListOf()
            }
            fourthCommitBean.legalCreditReportImages.add(path)
        }
    }

    /**
     * Step four was accepted; the loading state stays up while the shop check runs.
     */
    override fun returnNextStep(commitResponseBean: CommitResponseBean) {
        showLoading()

        //开始审核
        presenter.shopCheck()
    }

    /**
     * Hands the check result to the router for the next screen and closes this form so back
     * navigation does not return to it.
     */
    override fun shopCheckSuccess(t: ShopCheckBean) {
        Router.routerToMain(this, t)
        finish()
    }

    override fun uploadFail(type: Int, msg: String) {

    }

    override fun shopCheckFailed() {

    }

    /**
     * Hides the soft keyboard whenever the activity leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        KeyboardUtil.closeInputKeyboard(this)
    }

    /**
     * Keeps the full detail, then uses only its step-four part; a null or empty part leaves the
     * current form state as it is.
     */
    override fun returnShopBackBeanSuccess(shopBackDetail: ShopBackDetail) {
        this.shopBackDetail = shopBackDetail
        if (shopBackDetail.isNullOrEmpty()) return
        fourthBackBean = shopBackDetail.respAccessStepFourDTO ?: return
        if (fourthBackBean.isNullOrEmpty()) return
        // Replaces the working bean with the saved one, so later uploads and judgeData write into
        // the saved data.
        fourthCommitBean = fourthBackBean
        fillViewByData()
    }

    /**
     * The bean sent by fourthCommit; upload callbacks and judgeData fill it, and
     * returnShopBackBeanSuccess may replace it.
     */
    var fourthCommitBean = FourthCommitBean()
    var fourthBackBean = FourthCommitBean()

    /**
     * Request codes for the photo slots, used both as the picker's request code and as the upload
     * type in uploadSuccess.
     */
    val DOOR_HEAD_IMAGE = 100//前台招牌(门头照片)
    val FRONT_DESK_IMAGE = 101//前台照片
    val SHOP_INNER_IMAGE = 103//店内招牌照片
    val SHOP_MANAGER_DOOR_HEAD_IMAGE = 104//店内负责人与店头合影
    val BUSINESS_LICENSE_LOGO_IMAGE = 105//营业执照+logo
    val LEGAL_CREDIT_REPORT_IMAGES = 106//法人征信报告
    val BUSINESS_PREMISE_LEASE_CERTIFICATE_IMAGE = 107//经营场所租赁证明

    /**
     * Picker request codes, kept apart from the photo codes so onActivityResult can tell the two
     * kinds of result apart.
     */
    val PICK_OTHER_BRAND = 1000//其它品牌代理
    val PICK_RENT_TYPE = 1001//门店租赁或自购

    /**
     * Paths for the credit report grid, kept with the "LastFlag" placeholder as the last entry
     * once initCcrRlv has run.
     */
    var ccrList = arrayListOf<String>()
    var rentOrPurchaseList = arrayListOf<PickBean>()
    /**
     * The current rent-or-purchase choice; judgeData requires its name and copies its code into
     * fourthCommitBean.
     */
    var rentOrPurchaseBean = PickBean()
    var yearsIncomeList = arrayListOf<PickBean>()
    var yearsIncomeBean = PickBean()
    var yearsSalesList = arrayListOf<PickBean>()
    var yearsSalesBean = PickBean()
    var percentList = arrayListOf<PickBean>()
    var percentBean = PickBean()
}
