package com.zb.shean.utils;

import java.util.regex.Pattern;

public class TimeUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * A mainland China mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobile(String phone) {
        return MOBILE.matcher(phone).matches();
    }
}
