/*
 * Opens the address dialog for the business-licence area. The chosen province, city and district
 * are written into the screen's field and into firstCommitBean.
 */
package com.tellezo.ssm.ui.main_logic

import com.tellezo.ssm.R
import com.tellezo.ssm.view.SelectItemView
import com.tellezo.ssm.view.dialog.SelectAddressDialog

//选择营业执照所在地
internal class LicenseAreaSelector(private val activity: BusinessLicenseInfoActivity) : (SelectItemView) -> Unit {
    override fun invoke(it: SelectItemView) {
        // Each click puts a new dialog into activity.selectDialog, so the callbacks below dismiss
        // this instance.
        activity.selectDialog = SelectAddressDialog.newInstance("dd")
        activity.selectDialog?.setList0(activity.addressList)
        activity.selectDialog?.selectAddressCallback = object : SelectAddressDialog.SelectAddressCallback {
            override fun selectAddress(province: String, city: String, district: String) {
                // Shows the three parts joined by spaces; for example, Guangdong, Shenzhen and
                // Nanshan give "Guangdong Shenzhen Nanshan".
                activity.findViewById<SelectItemView>(R.id.mSelectBusinessLicenseArea).setContent("$province $city $district")
                activity.firstCommitBean.licenseAreaProvince = province
                activity.firstCommitBean.licenseAreaCity = city
                activity.firstCommitBean.licenseAreaDistrict = district
                activity.selectDialog?.dismiss()
            }

            override fun getList(code: String, type: String) {
                // The activity's getAreasList serves the dialog's list requests.
                activity.getAreasList(code, type)
            }
        }
        activity.selectDialog?.show(activity.supportFragmentManager, "SelectAddressDialog")
    }
}
