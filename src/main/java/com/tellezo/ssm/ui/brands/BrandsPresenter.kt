/*
 * Fetches brand groups from Api, binds the request to the view's lifecycle, and hands the view one
 * letter list plus one flat list of brands.
 */
package com.tellezo.ssm.ui.brands

import com.mwy.baselibrary.common.BaseObserver
import com.tellezo.ssm.bean.BrandsBean
import com.tellezo.ssm.common.CommonPresenter
import com.tellezo.ssm.retrofit.Api
import javax.inject.Inject

class BrandsPresenter @Inject constructor(rootView: BrandsContract.View): CommonPresenter<BrandsContract.View>(rootView),BrandsContract.Presenter{
    /**
     * Each group adds its initials even if it has no brands. For example, groups A with 2 brands,
     * B with none and C with 1 give letters [A, B, C] and 3 brands.
     */
    fun brandList(ismoto: String, status: String) {
        Api.getInstance()
            .brandList(ismoto,status)
            .`as`(bindLifecycle())
            .subscribe(object : BaseObserver<List<BrandsBean>>() {
                override fun onHandleSuccess(brandsBeans: List<BrandsBean>?) {
                    // With a null or empty response returnBrands is never called, so the screen
                    // keeps its current list.
                    if (!brandsBeans.isNullOrEmpty()){
                        val letters = ArrayList<String>()//查询到的索引
                        val breadDTOListBeans = ArrayList<BrandsBean.BreadDTOListBean>() //查询到的品牌列表
                        for (brandsBean in brandsBeans!!) {
                            letters.add(brandsBean.initials)
                            if (brandsBean.breadDTOList==null || brandsBean.breadDTOList.size == 0) continue
                            breadDTOListBeans.addAll(brandsBean.breadDTOList)
                        }
                        mRootView.returnBrands(letters,breadDTOListBeans)
                    }
                }
            })
    }
}
