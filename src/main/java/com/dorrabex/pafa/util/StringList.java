/*
 * Growable array of strings. count is the number of slots in use and data.length is the capacity.
 * add grows the array on demand, remove shifts later items left, and get and remove ignore indexes
 * outside 0..count-1.
 */
package com.dorrabex.pafa.util;

import java.io.Serializable;

/**
 * 以数组方式进行存储的字符串列表.
 * 
 */
public class StringList implements Serializable {
	private static final long serialVersionUID = 166233288228159771L;

	private String[] data;

	private int count = 0;

	public StringList() {
		this(10);
	}

	public StringList(int initialSize) {
		data = new String[initialSize];
	}

	/**
	 * 在末尾添加字符串.
	 * 
	 */
	public void add(String str) {
		// Capacity doubles when full: adding an 11th item to capacity 10 gives 20. With capacity
		// 0, doubling gives 0, so the minimum of 1 is used instead.
		ensureCapacity(count + 1);
		data[count++] = str;
	}

	private void ensureCapacity(int minCapacity) {
		int oldCapacity = data.length;
		if (minCapacity > oldCapacity) {
			String[] oldData = data;
			int newCapacity = oldCapacity * 2;
			if (newCapacity < minCapacity)
				newCapacity = minCapacity;
			data = new String[newCapacity];

			System.arraycopy(oldData, 0, data, 0, count);
		}
	}

	public void remove(int index) {
		if (index < 0 || index >= count)
			return;
		// Moves the items after index one slot left and clears the last used slot. Removing index
		// 1 from [a,b,c] leaves [a,c].
		System.arraycopy(data, index + 1, data, index, count - index - 1);
		data[--count] = null;
	}

	public String get(int index) {
		// An index out of range returns null, which looks the same as a stored null.
		if (index < 0)
			return null;

		if (index >= count)
			return null;

		return data[index];

	}

	/**
	 * 返回字符串个数.
	 * 
	 */
	public int size() {
		return count;
	}

	/**
	 * 返回包含全部字符串的数组.
	 * 
	 */
	public String[] toArray() {
		String[] retn = new String[count];
		System.arraycopy(data, 0, retn, 0, count);
		return retn;
	}
	
	
	public void clear() {
		// Only count is reset, so the array keeps its current capacity for later adds.
		count=0;
	}
	
	public boolean isEmpty() {
		if(count > 0)
			return false;
		
		return true;
	}
}
