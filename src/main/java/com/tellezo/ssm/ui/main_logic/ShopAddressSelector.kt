/*
 * Opens the address dialog for the shop's area. The chosen province, city and district are stored
 * in the shop field and in firstCommitBean.
 */
package com.tellezo.ssm.ui.main_logic

import com.tellezo.ssm.R
import com.tellezo.ssm.view.SelectItemView
import com.tellezo.ssm.view.dialog.SelectAddressDialog

//选择店铺地址
internal class ShopAddressSelector(private val activity: BusinessLicenseInfoActivity) : (SelectItemView) -> Unit {
    override fun invoke(it: SelectItemView) {
        // Shares activity.selectDialog with LicenseAreaSelector, so only the latest dialog can be
        // reached from the activity.
        activity.selectDialog = SelectAddressDialog.newInstance("options1Items")
        activity.selectDialog?.setList0(activity.addressList)
        activity.selectDialog?.selectAddressCallback = object : SelectAddressDialog.SelectAddressCallback {
            override fun selectAddress(province: String, city: String, district: String) {
                // LocationPermissionRequester checks this text before it will open the map.
                activity.findViewById<SelectItemView>(R.id.mSelectAddressForShop).setContent("$province $city $district")
                activity.firstCommitBean.shopAreaProvince = province
                activity.firstCommitBean.shopAreaCity = city
                activity.firstCommitBean.shopAreaDistrict = district
                // Closes the dialog once the three parts are saved.
                activity.selectDialog?.dismiss()
            }

            override fun getList(code: String, type: String) {
                activity.getAreasList(code, type)
            }
        }
        activity.selectDialog?.show(activity.supportFragmentManager, "SelectAddressDialog")
    }
}
