package com.dorrabex.pafa.util;

import java.util.Date;

/**
 * 序号生成
 */
public class UID {

	private static int seq = 0;

	private static final int ROTATION = 99999;

	/**
	 * Returns pre followed by the current time as yyyyMMddHHmmss and a counter that rotates after
	 * ROTATION, so calls within one second differ.
	 */
	public static synchronized String createUid(String pre) {
		if (seq > ROTATION)
			seq = 0;
		StringBuffer buf = new StringBuffer(pre);
		buf.append(DateUtil.getDateFormat(new Date(), "yyyyMMddHHmmss"));
		buf.append(seq++);

		return buf.toString();
	}
}
