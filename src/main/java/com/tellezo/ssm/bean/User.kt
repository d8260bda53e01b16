/*
 * Holds a user's token fields and account details as mutable strings, each defaulting to empty.
 */
package com.tellezo.ssm.bean

data class User(
	var accessToken: String="",
	var tokenType: String="",
	var refreshToken: String="",
	var expiresIn: String="",
	var scope: String="",
	var userId: String="",
	var account: String="",
	var phone: String="",
	var shopId: String="",
	var imSig: String=""
)
