/*
 * Holds one shared string constant for other classes to reference.
 */
package com.tellezo.ssm.retrofit;

public class ApiContstants {
    /**
     * 获取验证码
     */
    public static final String GET_LOGIN_VERIFY_CODE = "getLoginVerifyCode";

}
