/*
 * Static string helpers that share no state: Chinese numerals to int, case changes that pass null
 * and empty through, amount checks with two-decimal padding, MD5 hex, size formatting,
 * query-string lookup and removal, substring deletion and random UUIDs. getParamByUrl and
 * removeParamByUrl build on getUrlParams, removeParamByUrl also on deleteSubString, and
 * formatAmount validates with isAmount first.
 */
package com.zenvotia.sdcommon.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public final class SDStringUtils {

	/**
	 * Converts a numeral written with 一 to 九 and the units 十, 百, 千, 万 and 亿 to an int, skipping
	 * any other character. unit holds the pending value, result the settled sum, and the last
	 * character adds unit. For "三百二十五": 三 sets unit 3, 百 makes 300, 二 moves 300 into result and
	 * sets 2, 十 makes 20, 五 moves 20, and the end adds 5, giving 325. Empty input gives 0, and
	 * totals past Integer.MAX_VALUE wrap.
	 */
	@SuppressWarnings("MismatchedReadAndWriteOfArray")
	public static int chinese2Arabia(String chinese) {
		char[] digitChars = { '一', '二', '三', '四', '五', '六', '七', '八', '九' };
		char[] unitChars = { '十', '百', '千', '万', '亿' };
		int i = 0, unit = 1, result = 0;
		boolean lastUnit = false;
		for (i = 0; i < chinese.length(); ++i) {
			boolean mark = true;
			char c = chinese.charAt(i);
			for (int j = 0; j < digitChars.length; ++j) {
				if (c == digitChars[j]) {
					if (lastUnit) {
						result += unit;
						lastUnit = false;
					}
					// j + 1 turns the position in digitChars into the digit it names. A digit that
					// follows a unit first adds that pending unit to result.
					unit = j + 1;
					mark = false;
					break;
				}
			}
			if (mark) {
				for (int k = 0; k < unitChars.length; ++k) {
					if (c == unitChars[k]) {
						switch (k) {
						case 0:
							unit *= 10;
							break;
						case 1:
							unit *= 100;
							break;
						case 2:
							unit *= 1000;
							break;
						case 3:
							// 万 closes the section below ten thousand: the part of result under
							// 10000 plus the pending unit is scaled up and taken out of result.
							// For "十二万", result 10 and unit 2 become unit 120000 and result 0.
							unit = (result % 10000 + unit) * 10000;
							result -= result % 10000;
							break;
						case 4:
							// 亿 does the same with 100000000, so a finished 万 section is scaled up
							// along with the rest.
							unit = (result % 100000000 + unit) * 100000000;
							result -= result % 100000000;
							break;
						default:
							break;
						}
						// Makes the next digit settle this unit into result first; a leading unit
						// scales the starting unit of 1, so "十五" gives 15.
						lastUnit = true;
					}
				}
			}
			if (i == chinese.length() - 1) {
				result += unit;
			}
		}
		return result;
	}

	/**
	 * 转换成小写
	 * 
	 * @param 对象
	 * @return 转换后小写字符串
	 */
	public static String toLowerCase(String str) {
		// Null and empty come back unchanged; the no-argument toLowerCase uses the default locale.
		return !TextUtils.isEmpty(str) ? str.toLowerCase() : str;
	}

	/**
	 * 转换成大写
	 * 
	 * @param 对象
	 * @return 转换后大写字符串
	 */
	public static String toUpperCase(String str) {
		return !TextUtils.isEmpty(str) ? str.toUpperCase() : str;
	}

	/**
	 * 格式化金额 - 添加.00,支持去除符号
	 * 
	 * @param 转换前
	 *            金额
	 * @return 字符串金额
	 */
	public static String formatAmount(String amount) {

		// Null, empty and anything isAmount rejects give an empty string.
		if (!isAmount(amount)) {
			return "";
		}
		// 去除分割符(全角半角):, $, ￥
		amount = amount.trim().replaceAll("\\$|\\￥|\\,", "");
		int dotpos = amount.indexOf(".");
		int length = amount.length();
		if (dotpos == -1) {
			amount += ".00";
		} else {
			// afterLen counts the dot and the decimals: "12.5" has the dot at 2 and length 4, so
			// afterLen is 2 and one zero makes "12.50".
			int afterLen = length - dotpos;
			if (afterLen < 3) {
				if (afterLen == 2) {
					amount += "0";
				} else if (afterLen == 1) {
					amount += "00";
				}
			}
		}
		return amount;
	}

	/**
	 * 金额判断-支持0.XX . 支持0.0X return true为金额
	 * 
	 * @param 字符串金额
	 * @return boolean
	 */
	public static boolean isAmount(String input) {

		if (TextUtils.isEmpty(input)) {
			return false;
		}
		// Digits, then optionally a dot and one or two digits: "0", "007" and "3.05" pass, while
		// "1.234", ".5", "-1" and "1,000" fail. Surrounding spaces are trimmed first.
		String reg = "^(([0-9]{1}\\d*)|([0]{1}))([\\.]{1}(\\d){1,2})?$";
		input = input.trim();
		return input.matches(reg);
	}

	/**
	 * MD5编码,失败时返回原字符串
	 * 
	 * @param url
	 * @return 32位小写十六进制MD5值
	 */
	public static String md5Encode(final String url) {
		try {
			MessageDigest m = MessageDigest.getInstance("MD5");
			byte[] bs = m.digest(url.getBytes("UTF-8"));
			StringBuilder stringBuilder = new StringBuilder(bs.length * 2);
			for (byte b : bs) {
				// Masking keeps each byte in 0 to 255, and the padding below gives every byte two
				// hex digits, so the result is 32 lowercase characters.
				int i = b & 0xff;

				if (i < 0x10) {
					stringBuilder.append("0");
				}
				stringBuilder.append(Integer.toHexString(i));
			}
			return stringBuilder.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Reached only if MD5 or UTF-8 is unavailable; a null url throws before this, since
		// getBytes is called on it.
		return url;
	}

	/**
	 * 获取格式化存储size
	 */
	public static String getFormatSize(double size) {
		// Each step divides by 1024 and stops at the first unit below 1024; under 1024 bytes gives
		// "0K", and 1536 bytes gives "1.50K".
		double kiloByte = size / 1024;
		if (kiloByte < 1) {
			return "0K";
		}

		double megaByte = kiloByte / 1024;
		if (megaByte < 1) {
			// Going through Double.toString rounds the printed decimal half up to two places, not
			// the exact binary value of the double.
			BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
			return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
		}

		double gigaByte = megaByte / 1024;
		if (gigaByte < 1) {
			BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
			return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
		}

		double teraBytes = gigaByte / 1024;
		if (teraBytes < 1) {
			BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
			return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
		}
		BigDecimal result4 = new BigDecimal(Double.toString(teraBytes));
		return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
	}

	/**
	 * 通过url获取参数
	 */
	public static String getParamByUrl(String url, String param) {
		String value = "";
		String[] params = null;

		params = getUrlParams(url);
		if (params == null) {
			return "";
		}

		for (String sub : params) {
			// The value is the text between the first and second '=', pairs without a value are
			// skipped, and the first matching name wins; with no match the result is "". For
			// "u?x=1&y=2" and "y" it returns "2".
			String[] pair = sub.split("=");
			if (pair != null && pair.length > 1) {

				if (TextUtils.equals(pair[0], param)) {
					value = pair[1];
					break;
				}
			}
		}
		return value;
	}

	/**
	 * 获取url的参数列表 如果是空的 返回null
	 */
	public static String[] getUrlParams(String url) {
		// Only the text between the first and second '?' is split; a url with no '?' or nothing
		// after it gives null, because split drops trailing empty strings.
		String[] parts = url.split("\\?");
		if (parts.length == 1) {
			return null;
		}
		return parts[1].split("&");
	}

	/**
	 * 删除URL中的参数
	 * 
	 * @param 完整的URL
	 * @param 要删除的参数的名字
	 * @return 返回删除参数后的URL
	 */
	public static String removeParamByUrl(String url, String name) {
		String prefix = "";
		String[] params = getUrlParams(url);
		if (params == null) {
			return url;
		}
		for (String sub : params) {
			String[] pair = sub.split("=");
			// A name with no '=' also matches, since splitting it yields one element.
			if (pair != null && pair.length > 0) {
				if (TextUtils.equals(pair[0], name)) {
					// A later pair is removed along with the '&' before it. For example,
					// "u?a=1&b=2" with "b" drops "&b=2". The first pair keeps '?' and drops the
					// '&' after it, or takes '?' along when it is the only pair.
					int index = url.indexOf('?') + 1;
					if (sub.equals(params[0]) && params.length > 1) {
						// Skips the pair and the '&' after it: "u?a=1&b=2" without "a" becomes
						// "u?b=2".
						url = url.substring(0, index) + url.substring(index + sub.length() + 1);
					} else {
						prefix = sub.equals(params[0]) ? "?" : "&";
						// deleteSubString removes every occurrence of the "&pair" or "?pair" text,
						// not only this one.
						url = deleteSubString(url, prefix + sub);
					}
					break;
				}
			}
		}

		return url;
	}
	
	
	/**
	 * 删除?号及其之后所有参数 如
	 * http://www.baidu.com/download.html?key1=value1&key2=value2
	 * http://www.baidu.com/download.html
	 * @param uri
	 * @return
	 */
	public static String removeUrlParams(String uri) {
		try {
			// Keeps text before the first '?'; a null uri throws inside the try, so null comes
			// back.
			if (uri.contains("?")) {
				uri = uri.substring(0, uri.indexOf("?"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return uri;
	}

	/**
	 * 删除一个字符串中的指定子串
	 * 
	 * @param 目标字符串
	 * @param 要删除的字串
	 * @return 删除完后的字符串
	 */
	public static String deleteSubString(String src, String sub) {
		// 空子串无可删除,且会导致死循环
		if (sub.isEmpty()) {
			return src;
		}
		int index = -1;
		int count = 0;
		StringBuffer buffer = new StringBuffer(src);

		// Searching from the start after each delete also removes matches a delete creates: "aabb"
		// without "ab" becomes "ab", then "".
		while (true) {
			index = buffer.indexOf(sub);
			if (index == -1) {
				break;
			}
			buffer.delete(index, index + sub.length());
			count++;
		}

		if (count != 0) {
			src = buffer.toString();
		}

		return src;
	}
	/**
	 * 获取UUID
	 */
	public static String getUUID() {
		// Random type 4 UUID in its 36-character hyphenated form.
		UUID uuid = UUID.randomUUID();
		return uuid.toString();
	}

}
