/*
 * Unchecked exception carrying only a message; the cache tests expect it to name the missing
 * data-set key.
 */
package com.dorrabex.pafa.exceptions;

/**
 * 业务消息异常，message为提示给调用方的内容
 */
public class MessageException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public MessageException(String message) {
		super(message);
	}
}
