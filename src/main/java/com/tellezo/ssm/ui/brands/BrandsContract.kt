/*
 * Links the brand picker screen and its presenter; the view receives index letters and a flat
 * brand list.
 */
package com.tellezo.ssm.ui.brands

import com.mwy.baselibrary.common.IPresenter
import com.mwy.baselibrary.common.IView
import com.tellezo.ssm.bean.BrandsBean

interface BrandsContract {
    interface Presenter : IPresenter {}
    interface View : IView {

        fun returnBrands(letters: ArrayList<String>,breadDTOListBeans: ArrayList<BrandsBean.BreadDTOListBean>)
    } }
