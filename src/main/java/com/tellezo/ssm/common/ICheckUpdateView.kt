/*
 * Callbacks for CommonPresenter.checkUpdate: update data, or a fixed failure message.
 */
package com.tellezo.ssm.common

import com.tellezo.ssm.bean.UpdateBean

interface ICheckUpdateView {


    /**
     * 检查更新成功
     */
    fun checkUpdateSuccess(updateBean: UpdateBean)


    /**
     * 检查失败
     */
    fun checkUpdateFail(msg: String)
}
