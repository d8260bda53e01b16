/*
 * Callback pair: success carries a ShopCheckBean, failure carries nothing.
 */
package com.tellezo.ssm.common

import com.tellezo.ssm.bean.ShopCheckBean

interface IShopCheckView{

    fun shopCheckSuccess(t: ShopCheckBean)
    fun shopCheckFailed()
}
