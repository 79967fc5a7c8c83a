/*
 * Formats dates with a caller-given pattern.
 */
package com.dorrabex.pafa.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil {

	/**
	 * 按pattern格式化日期
	 */
	public static String getDateFormat(Date date, String pattern) {
		// A new SimpleDateFormat per call, so no instance of that non-thread-safe class is shared;
		// an invalid pattern throws IllegalArgumentException.
		return new SimpleDateFormat(pattern).format(date);
	}
}
