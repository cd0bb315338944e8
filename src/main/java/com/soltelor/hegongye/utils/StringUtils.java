package com.soltelor.hegongye.utils;

/**
 * Number parsing that gives 0 for null or text that is not a number.
 */
public class StringUtils {

    public static int str2int(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static float str2float(String s) {
        try {
            return s == null ? 0 : Float.parseFloat(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
