/*
 * Builds a Long ID by appending an unpadded random number from 0 to 999 to the current millisecond
 * timestamp.
 */
package com.dorrabex.pafa.core.util;

public class IDFactory {
	public static Long generateID(){
		String timeId = String.valueOf(System.currentTimeMillis()); 
		String randomId = String.valueOf((int) Math.floor(Math.random()*1000));  
		return Long.valueOf(new StringBuilder(timeId).append(randomId).toString());
	}
}
