/*
 * Contract for a result object exposing a message and a success flag.
 */
package com.tellezo.ssm.common

interface ObserverEntity {

    fun getMsg(): String

    fun isSuccess(): Boolean
}
