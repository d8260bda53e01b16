/*
 * Callback that hands an implementing view a list of category entries.
 */
package com.tellezo.ssm.common

import com.tellezo.ssm.bean.CategoryBean

import java.util.ArrayList

interface IReturnCategoryView {

    fun returnCategory(categoryBeans: ArrayList<CategoryBean>)

}
