/*
 * Upload callbacks where both carry an integer type; success adds a path and failure adds a
 * message.
 */
package com.tellezo.ssm.common

interface IUploadImgView {

    /**
     * 上传成功
     */
    fun uploadSuccess(type: Int, path: String)

    /**
     * 上传失败
     */
    fun uploadFail(type: Int, msg: String)
}
