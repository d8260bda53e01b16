/*
 * Callback pair: one method receives ping data as a string, the other signals failure.
 */
package com.tellezo.ssm.common

interface IReturnPingDataView {

    fun returnPingData(pingData: String)

    fun returnPingDataFailed()
}
