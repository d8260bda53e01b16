/*
 * Callback that gives a view a list of addresses tagged with a type string.
 */
package com.tellezo.ssm.common

import com.tellezo.ssm.bean.AddressBean

interface IReturnAddressView{
    fun returnAddress(type: String, addressList: List<AddressBean>)
}
