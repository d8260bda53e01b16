/*
 * Holds the info text and status string of an SMS code send result.
 */
package com.tellezo.ssm.bean

data class SendSmsCodeResult(val info: String, val status: String)
