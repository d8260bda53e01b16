/*
 * Holds update details; the need-update and force flags are strings, not booleans.
 */
package com.tellezo.ssm.bean

data class UpdateBean(
    val fileName: String,
    val needUpdate: String,
    val updateInfo: String,
    val updateFileUrl: String,//下载路径
    val version: String,
    val forceFlag: String
)
