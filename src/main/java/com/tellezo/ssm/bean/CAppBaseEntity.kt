/*
 * Generic response wrapper for ObserverEntity: success only when code is exactly "0000", so a null
 * code fails; a null message reads as empty.
 */
package com.tellezo.ssm.bean

import com.tellezo.ssm.common.ObserverEntity

data class CAppBaseEntity<T>(var code: String?, var message: String?, var data: T?):ObserverEntity {
    override fun isSuccess(): Boolean {
        return code == "0000"
    }

    override fun getMsg(): String {
        return message ?: ""
    }
}
