/*
 * Mutable counterpart of FResponse for replies from a remote service; unlike FResponse it has
 * setters, and it keeps data as a String rather than an Object.
 */
package com.dorrabex.pafa.util;

/**
 * 远程服务返回的root对象：success、message、data
 */
public class TingSrvRsp {
	private boolean success;
	private String message;
	/**
	 * data为json文本，由调用方再次解析
	 */
	private String data;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
