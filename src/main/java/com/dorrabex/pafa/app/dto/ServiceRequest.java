/*
 * Request DTO that keeps the service id, request object and timestamp in the same map as free-form
 * parameters, each under its own reserved key.
 */
package com.dorrabex.pafa.app.dto;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述: <br>
 * service请求DTO<br>
 */
public class ServiceRequest extends BaseDTO {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -3688272932027721572L;
	/**
	 * 常量CURRENT_TIME_STAMP
	 */
	private static final String CURRENT_TIME_STAMP = "CurrentTimeStamp";
	/**
	 * 常量REQUESTED_SERVICE_ID
	 */
	private static final String REQUESTED_SERVICE_ID = "REQUESTED_SERVICE_ID";
	/**
	 * 常量CURRENT_REQUEST_OBJECT
	 */
	private static final String CURRENT_REQUEST_OBJECT = "CURRENT_REQUEST_OBJECT";
	/**
	 * parameters
	 */
	private Map parameters = new HashMap();

	public ServiceRequest() {
	}

	/**
	 * Each argument goes into the parameter map, and a null value is stored as an entry too.
	 */
	public ServiceRequest(String requestServiceID, Object requestObject, TimeStamp timestamp) {
		this.setRequestedServiceID(requestServiceID);
		this.setRequestObject(requestObject);
		this.setTimestamp(timestamp);
	}

	/**
	 * The reserved keys can be read here as well, so getParameter("REQUESTED_SERVICE_ID") returns
	 * the service id.
	 */
	public Object getParameter(String parameterKey) {
		return this.parameters.get(parameterKey);
	}

	/**
	 * Writing a reserved key replaces that value. For example,
	 * setParameter("REQUESTED_SERVICE_ID", 5) makes getRequestedServiceID throw
	 * ClassCastException.
	 */
	public void setParameter(String parameterKey, Object parameter) {
		this.parameters.put(parameterKey, parameter);
	}

	public void setRequestedServiceID(String serviceID) {
		this.parameters.put(REQUESTED_SERVICE_ID, serviceID);
	}

	public String getRequestedServiceID() {
		return (String) this.parameters.get(REQUESTED_SERVICE_ID);
	}

	public Object getRequestObject() {
		return this.parameters.get(CURRENT_REQUEST_OBJECT);
	}

	public void setRequestObject(Object obj) {
		this.parameters.put(CURRENT_REQUEST_OBJECT, obj);
	}

	public void setTimestamp(TimeStamp timestamp) {
		this.parameters.put(CURRENT_TIME_STAMP, timestamp);
	}

	public TimeStamp getTimestamp() {
		return (TimeStamp) this.parameters.get(CURRENT_TIME_STAMP);
	}
}
