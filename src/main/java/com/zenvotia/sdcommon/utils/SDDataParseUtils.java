/*
 * Static parsing and number-formatting helpers that catch failures and return a default instead of
 * throwing. The parse methods fall back to 0 or to the given default. The division helpers pass
 * their result to decimalPoint, and rounding uses parseString for its output.
 */
package com.zenvotia.sdcommon.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.Random;

/**
 * 基础数据解析工具
 */
public class SDDataParseUtils {

    /**
     * 转String
     */
    public static String parseString(Object obj) {
        String newObj = "";
        try {
            // String.valueOf returns the text "null" for a null argument, so the empty-string
            // default remains only if the object's toString throws.
            newObj = String.valueOf(obj);
        } catch (Exception e) {

        }
        return newObj;
    }


    /**
     * @param str 字符串
     */
    public static int parseInt(String str) {
        int value = 0;
        try {
            // Null, blank, decimal or out-of-range input throws and yields 0; for example "12"
            // gives 12 but "1.5" gives 0.
            value = Integer.valueOf(str);
        } catch (Exception e) {
            return value;
        }
        return value;
    }

    public static int parseInt(String str, int defaultInt) {
        int value = defaultInt;
        try {
            value = Integer.valueOf(str);
        } catch (Exception e) {
            return value;
        }
        return value;
    }

    /**
     * @param str 字符串
     */
    public static long parseLong(String str) {
        long value = 0;
        try {
            value = Long.valueOf(str);
        } catch (Exception e) {
            return value;
        }
        return value;
    }

    /**
     * @param l 数字
     */
    public static long parseLong(int l) {
        long value = 0;
        try {
            value = Long.valueOf(l);
        } catch (Exception e) {
            return value;
        }
        return value;
    }


    /**
     * @param str 字符串
     */
    public static double parseDouble(String str) {
        double value = 0;
        try {
            value = Double.valueOf(str);
        } catch (Exception e) {
            return value;
        }
        return value;
    }

    /**
     * @param str 字符串
     */
    public static float parseFloat(String str){
        float value = 0f;
        try {
            value = Float.valueOf(str);
        } catch (Exception e) {
            return value;
        }
        return value;
    }


    /**
     * UTF8 URL编码
     *
     * @param str 编码字符串
     */
    public static String encodeUTF8(final String str) {
        String finalStr = str;
        if (TextUtils.isEmpty(str)) {
            return "";
        }

        try {
            // URLEncoder turns spaces into '+', which is then replaced with %20. A literal '+' in
            // the input is already encoded as %2B, so the replace never changes it; for example "a
            // b+c" becomes "a%20b%2Bc".
            finalStr = URLEncoder.encode(str, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return finalStr;
    }

    /**
     * 保留小数位（直接舍去多余位数）
     *
     * @param value   原值
     * @param scale   保留位数
     */
    public static String decimalPoint(double value, int scale) {
        // BigDecimal.valueOf works from Double.toString, and ROUND_DOWN truncates toward zero, so
        // 1.999 at scale 2 gives "1.99" and -1.239 gives "-1.23".
        BigDecimal b = BigDecimal.valueOf(value);
        String finalValue = b.setScale(scale, BigDecimal.ROUND_DOWN).toString();
        return finalValue;
    }


    /**
     * 除法运算(保留2位)
     * @param dividend 被除数
     * @param divisor  除数
     */
    public static String divisionOnePlaces(int dividend, int divisor) {
        // Keeps two decimals by truncation, so 1 / 3 gives "0.33". A zero divisor yields an
        // infinite or NaN double, which BigDecimal.valueOf rejects with a NumberFormatException.
        double value = dividend / (divisor * 1.0);
        String resultValue = decimalPoint(value, 2);
        return resultValue;
    }


    /**
     * 除法运算(保留1位)
     * @param dividend 被除数
     * @param divisor  除数
     */
    public static String divisionTwoPlaces(int dividend, int divisor) {
        // Keeps one decimal by truncation, so 2 / 3 gives "0.6".
        double value = dividend / (divisor * 1.0);
        String resultValue = decimalPoint(value, 1);
        return resultValue;
    }


    /**
     * 四舍五入
     *
     * @param value 数值
     * @param scale 保留位数
     */
    public static String rounding(double value, int scale) {
        BigDecimal b = BigDecimal.valueOf(value);
        // The round trip through double drops trailing zeros, so 2.5 at scale 0 gives "3.0" and
        // 1.499 at scale 2 gives "1.5".
        double ss = b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        return parseString(ss);
    }


    /**
     * 返回随机值
     *
     * @param range 随机范围0 <= 随机值 < range
     */
    public static int random(int range) {
        // nextInt throws IllegalArgumentException when range is zero or negative.
        return new Random().nextInt(range);
    }


    /**
     * doube 转int
     * @param value 数值
     */
    public static int parseIntForDouble(double value){
        // The cast truncates toward zero (-2.7 gives -2), turns NaN into 0 and clamps out-of-range
        // values to the int limits.
        return (int)value;
    }

}
