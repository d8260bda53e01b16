/*
 * Callback that hands an implementing view a list of bank entries.
 */
package com.tellezo.ssm.common

import com.tellezo.ssm.bean.BankListBean

import java.util.ArrayList

interface IReturnBanksView {
    fun returnBanks(bankBeans: ArrayList<BankListBean.BankBean>)
}
