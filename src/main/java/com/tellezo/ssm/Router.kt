package com.tellezo.ssm

import android.app.Activity
import com.tellezo.ssm.bean.ShopCheckBean
import com.tellezo.ssm.jpush.MyService

/**
 * Where a shop-check result leads: the onboarding step still to fill in, or the main screen, which
 * shows the review state. The push service routes through the same MyService.to.
 */
object Router {

    /**
     * Same as router: both lead to MyService.to with the bean unchanged.
     */
    fun routerToMain(activity: Activity, bean: ShopCheckBean) {
        router(activity, bean)
    }

    fun router(activity: Activity, bean: ShopCheckBean) {
        MyService.to(activity, bean)
    }
}
