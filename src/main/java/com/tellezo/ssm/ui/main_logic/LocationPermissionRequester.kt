/*
 * Asks for coarse and fine location together and, once both are granted, opens MapActivity seeded
 * with the shop address. The shop area must be chosen first, because its text is passed as the
 * "address" extra.
 */
package com.tellezo.ssm.ui.main_logic

import android.Manifest
import com.hjq.toast.ToastUtils
import com.tellezo.ssm.R
import com.tellezo.ssm.isNullOrEmpty
import com.tellezo.ssm.toastJ
import com.tellezo.ssm.ui.map.MapActivity
import com.tellezo.ssm.view.SelectItemView
import com.tbruyelle.rxpermissions2.Permission
import io.reactivex.functions.Consumer
import org.jetbrains.anko.startActivityForResult

//请求定位权限
internal class LocationPermissionRequester(private val activity: BusinessLicenseInfoActivity) : (SelectItemView) -> Unit {
    override fun invoke(it: SelectItemView) {
        // requestEachCombined emits a single Permission for both permissions, and granted is true
        // only if both are granted.
        activity.rxPermissions.requestEachCombined(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe(object : Consumer<Permission> {
                override fun accept(permission: Permission) {
                    if (permission.granted) {
                        if (activity.findViewById<SelectItemView>(R.id.mSelectAddressForShop).content.isNullOrEmpty()) {
                            toastJ(activity, "请先选择店铺省/市/区")
                        } else {
                            // Starts the map for a result with request code
                            // ACTUAL_BUSINESS_ADDRESS, so the activity's result handling must
                            // match that code.
                            activity.startActivityForResult<MapActivity>(activity.ACTUAL_BUSINESS_ADDRESS, "address" to activity.findViewById<SelectItemView>(R.id.mSelectAddressForShop).content)
                        }
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Reached when a permission was denied but can still be asked for again;
                        // the else branch covers a permanent denial that only settings can lift.
                        ToastUtils.show("定位被拒绝，无法定位")
                    } else {
                        ToastUtils.show("您已经拒绝定位权限，请去设置里授权")
                    }
                }
            })
    }
}
