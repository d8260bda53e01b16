/*
 * Receives the shop cash-back detail fetched by CommonPresenter.shopDetail.
 */
package com.tellezo.ssm.common

import com.tellezo.ssm.bean.ShopBackDetail

interface IBackView {

    /**
     * 返回商户返现详情
     */
    fun returnShopBackBeanSuccess(shopBackDetail: ShopBackDetail)
}
