/*
 * Callbacks for CommonPresenter.queryImSig; failure also carries the caller's shouldShowMsg flag.
 */
package com.tellezo.ssm.common

/**
 * 获取IM签名
 */
interface IGetImSig {

    fun queryImSigSuccess(sig: String)

    fun queryImSigFail(msg: String, shouldShowMsg: Boolean)

}
