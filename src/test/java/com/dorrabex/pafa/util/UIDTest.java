/*
 * Checks that UID.createUid puts the prefix and today's yyyyMMdd date first and differs between
 * successive calls, and that IDFactory ids begin with the current epoch milliseconds.
 */
package com.dorrabex.pafa.util;

import static org.junit.Assert.*;

import com.dorrabex.pafa.core.util.IDFactory;

import java.util.Date;

import org.junit.Test;

/**
 * J6: prefixed time-based UID and numeric id.
 */
public class UIDTest {

	@Test
	public void uidsArePrefixedTimedAndDistinct() {
		String day = DateUtil.getDateFormat(new Date(), "yyyyMMdd");
		String first = UID.createUid("ORD");
		String second = UID.createUid("ORD");
		assertTrue(first, first.startsWith("ORD" + day));
		assertNotEquals(first, second);
	}

	@Test
	public void numericIdStartsWithTheTime() {
		long before = System.currentTimeMillis();
		String id = IDFactory.generateID().toString();
		// Only as many leading digits as the current millisecond count has are compared; for a
		// 13-digit time, the first 13 characters of the id.
		long millis = Long.parseLong(id.substring(0, String.valueOf(before).length()));
		assertTrue(millis >= before && millis <= System.currentTimeMillis());
	}
}
