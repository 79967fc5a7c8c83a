/*
 * Static string helpers with no shared state. strToMap is built on strToArray, and the rest are
 * independent null-tolerant checks and conversions.
 */
package com.dorrabex.pafa.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 字符串工具
 */
public class StringUtil {

	/**
	 * null或""为空
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	/**
	 * 异常堆栈转为字符串
	 */
	public static String getThrowableString(Throwable e) {
		StringWriter sw = new StringWriter();
		// Writes the full stack trace, causes included, into memory; a null throwable throws
		// NullPointerException here.
		e.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}

	/**
	 * 按分隔符拆分，空项保留其位置；null返回null，""返回空数组
	 */
	public static String[] strToArray(String str, String separator) {
		if (str == null) {
			return null;
		}
		List<String> list = new ArrayList<String>();
		// An empty input skips the loop entirely, so it yields zero items rather than one empty
		// item.
		if (str.length() > 0) {
			int start = 0;
			int pos;
			while ((pos = str.indexOf(separator, start)) != -1) {
				list.add(str.substring(start, pos));
				// Resumes after the whole separator, so multi-character separators work; for
				// "a,,b" split on "," the items are "a", "" and "b".
				start = pos + separator.length();
			}
			// The text after the last separator is always added, so "a," gives "a" plus a trailing
			// empty item.
			list.add(str.substring(start));
		}
		return list.toArray(new String[list.size()]);
	}

	/**
	 * 按分隔符拆分，去空格后的每项作为key；从不返回null
	 */
	public static Map<String, String> strToMap(String str, String separator) {
		Map<String, String> map = new HashMap<String, String>();
		String[] array = strToArray(str, separator);
		for (int i = 0; array != null && i < array.length; i++) {
			// Items are trimmed and blanks dropped, so " a , ,a" yields a single key "a";
			// duplicates collapse because each key is also its value.
			String item = array[i].trim();
			if (item.length() > 0) {
				map.put(item, item);
			}
		}
		return map;
	}

	/**
	 * 为空时返回默认值
	 */
	public static String checkString(String str, String defaultStr) {
		// Only null and "" count as empty; a string of spaces is returned as it is.
		return isEmpty(str) ? defaultStr : str;
	}

	/**
	 * 对象转为去空格的字符串，null返回""
	 */
	public static String trimObject(Object obj) {
		// Trims the toString form, so any object's text loses its surrounding whitespace.
		return obj == null ? "" : obj.toString().trim();
	}
}
