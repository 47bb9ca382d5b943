/*
 * Turns any object into text, mapping null to the empty string.
 */
package com.zenvotia.sdhttp.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 转为字符串，null 返回 ""，不会返回 null
     */
    public static String value(Object obj) {
        if (obj == null) {
            return "";
        }
        String value = obj.toString();
        // A toString that returns null also becomes "".
        return value == null ? "" : value;
    }
}
