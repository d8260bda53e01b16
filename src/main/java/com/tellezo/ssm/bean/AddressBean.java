package com.tellezo.ssm.bean;

/**
 * One area (province, city or district) from getAreaList: name and area code, kept in Pick.
 */
public class AddressBean extends Pick {
}
