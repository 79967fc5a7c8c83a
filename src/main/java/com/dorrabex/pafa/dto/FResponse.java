/*
 * Immutable reply envelope whose constructor picks the outcome: an Object argument means success
 * with data, and a String argument means failure with a message, chosen by the argument's static
 * type.
 */
package com.dorrabex.pafa.dto;

/**
 * 返回前端的root对象：success、message、data
 */
public class FResponse {
	private boolean success;
	private String message;
	private Object data;

	/**
	 * 成功，并带回data
	 */
	public FResponse(Object data) {
		this.success = true;
		this.data = data;
	}

	/**
	 * Sets only the flag; message and data stay null.
	 */
	public FResponse(boolean success) {
		this.success = success;
	}

	/**
	 * 失败，并带回message
	 */
	public FResponse(String message) {
		this.success = false;
		this.message = message;
	}

	public boolean isSuccess() {
		return success;
	}

	public String getMessage() {
		return message;
	}

	public Object getData() {
		return data;
	}
}
