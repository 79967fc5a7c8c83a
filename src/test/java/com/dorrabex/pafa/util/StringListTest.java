/*
 * Checks that StringList grows from zero capacity, shifts elements on removal and clears, and that
 * get past the end returns null while out-of-range removes change nothing.
 */
package com.dorrabex.pafa.util;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * J5: array-backed string list.
 */
public class StringListTest {

	@Test
	public void addGrowsGetRemoveClear() {
		// A starting capacity of 0 forces the first add to grow the array.
		StringList list = new StringList(0);
		assertTrue(list.isEmpty());
		list.add("a");
		list.add("b");
		list.add("c");
		assertEquals(3, list.size());
		assertEquals("b", list.get(1));

		list.remove(1);
		assertArrayEquals(new String[] { "a", "c" }, list.toArray());
		// Index 2 is now past the size, so get returns null rather than the shifted "c".
		assertNull(list.get(2));

		list.clear();
		assertTrue(list.isEmpty());
		assertNull(list.get(0));
	}

	@Test
	public void removeOutOfRangeChangesNothing() {
		StringList list = new StringList();
		list.add("a");
		// Both -1 and 1 are out of range for a one-element list.
		list.remove(-1);
		list.remove(1);
		assertArrayEquals(new String[] { "a" }, list.toArray());
		list.remove(0);
		assertTrue(list.isEmpty());
	}
}
