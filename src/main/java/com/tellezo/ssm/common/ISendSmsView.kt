/*
 * Callback pair reporting an SMS send result, with an optional failure message.
 */
package com.tellezo.ssm.common

interface ISendSmsView {

    /**
     * 发送成功
     */
    fun sendSmsSuccess()

    /**
     * 发送失败
     */
    fun sendSmsFail(msg: String?)
}
