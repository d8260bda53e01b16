package com.mwy.baselibrary.utils;

/**
 * Mainland mobile numbers: eleven digits starting with 1.
 */
public class PhoneStringUtils {

    public static boolean isPhone(String phone) {
        // The whole string must match: "+8613800138000" fails, and spaced numbers fail until
        // passed through clearPhone.
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * Drops the spaces and dashes of a formatted number, e.g. "138 0013-8000" gives "13800138000".
     */
    public static String clearPhone(String phone) {
        return phone.replaceAll("[\\s-]", "");
    }
}
