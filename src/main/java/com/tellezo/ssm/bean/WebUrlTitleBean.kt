/*
 * Pairs a page title with its URL in a mutable data class.
 */
package com.tellezo.ssm.bean

data class WebUrlTitleBean(var title:String,var url:String)
