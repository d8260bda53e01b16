/*
 * Callback through which a view receives a home message count as an integer.
 */
package com.tellezo.ssm.common

interface IHomeMsgSizeView {

    fun returnHomeMsgSize(homeMsgSize: Int)
}
