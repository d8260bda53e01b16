/*
 * Image upload response for ObserverEntity: success only when resultCode is exactly "0";
 * resultDesc gives the message.
 */
package com.tellezo.ssm.bean

import com.tellezo.ssm.common.ObserverEntity

data class UploadImgBean(val resultCode: String, val resultData: String,val resultDesc:String):ObserverEntity {
    override fun getMsg(): String {
        return resultDesc
    }

    override fun isSuccess(): Boolean {
        return "0" == resultCode
    }
}
