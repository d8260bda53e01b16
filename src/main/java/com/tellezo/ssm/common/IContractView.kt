/*
 * Receives the contract from CommonPresenter.signContract once its shortUrl is non-empty.
 */
package com.tellezo.ssm.common

import com.tellezo.ssm.bean.ContractBean

interface IContractView {
    fun returnContractUrlSuccess(contractBean: ContractBean)
}
