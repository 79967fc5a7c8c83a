/*
 * Mutable bean for one request-log entry, filled by the DAO's getByid mapping and by the request
 * log service; it does no validation or conversion itself.
 */
package com.dorrabex.pafa.app.dto;

/**
 * 请求日志，对应t_request_log
 */
public class RequestLog extends BaseDomain {

	private static final long serialVersionUID = 1L;
	private String id;
	private String type;
	private String key;
	private String key1;
	private String key2;
	private String json;
	/**
	 * Status code written by the service's result update; the tests read back "0" after a success
	 * update and "1" after an error update.
	 */
	private String status;
	/**
	 * Result text as the service stores it, which the tests show trimmed and cut to at most 2000
	 * characters.
	 */
	private String result;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getKey1() {
		return key1;
	}

	public void setKey1(String key1) {
		this.key1 = key1;
	}

	public String getKey2() {
		return key2;
	}

	public void setKey2(String key2) {
		this.key2 = key2;
	}

	public String getJson() {
		return json;
	}

	public void setJson(String json) {
		this.json = json;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
}
