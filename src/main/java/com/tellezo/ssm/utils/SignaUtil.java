/*
 * Builds a request signature as the MD5 of timestamp, URI and a fixed suffix.
 */
package com.tellezo.ssm.utils;

import com.mwy.baselibrary.utils.MD5Utils;

public class SignaUtil {
    public static String sign(String timeStap, String uri) {
        String str = timeStap + uri + "SIGN_SALT_PLACEHOLDER";
        return MD5Utils.getMD5String(str);
    }
}
