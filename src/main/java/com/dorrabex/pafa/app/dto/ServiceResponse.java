/*
 * Response DTO with a model, a response code and a message. It counts as successful only when the
 * code equals CODE_SUCCESS.
 */
package com.dorrabex.pafa.app.dto;

/**
 * 功能描述: <br>
 * service返回DTO<br>
 */
public class ServiceResponse extends BaseDTO {
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 4917239098280723757L;
	/**
	 * 常量CODE_SUCCESS
	 */
	public static final String CODE_SUCCESS = "success";
	/**
	 * 常量CODE_FAIL
	 */
	public static final String CODE_FAIL = "fail";

	/**
	 * 模型
	 */
	private Object model = null;
	/**
	 * 响应代码
	 */
	private String responseCode = null;
	/**
	 * 响应信息
	 */
	private String responseMsg = null;

	public ServiceResponse(Object model, String responseCode, String responseMsg) {
		super();
		this.model = model;
		this.responseCode = responseCode;
		this.responseMsg = responseMsg;
	}
	
	public ServiceResponse(Object model, boolean success, String responseMsg) {
		super();
		this.model = model;
		// Maps the flag to CODE_SUCCESS or CODE_FAIL.
		this.responseCode = success ? CODE_SUCCESS : CODE_FAIL;
		this.responseMsg = responseMsg;
	}

	public ServiceResponse(Object model, String responseCode) {
		this(model, responseCode, null);
	}
	
	public ServiceResponse(Object model, boolean success) {
		this(model, success, null);
	}

	/**
	 * Java picks this constructor for any String argument instead of the Object one. So new
	 * ServiceResponse("ok") sets the code to "ok", leaves the model null, and isSuccess returns
	 * false.
	 */
	public ServiceResponse(String responseCode) {
		this(null, responseCode, null);
	}
	
	public ServiceResponse(boolean success) {
		this(null, success, null);
	}

	/**
	 * Reached only for models that are not Strings, and sets the code to success.
	 */
	public ServiceResponse(Object model) {
		this(model, CODE_SUCCESS, null);
	}

	public Object getModel() {
		return model;
	}

	public void setModel(Object model) {
		this.model = model;
	}

	public String getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public String getResponseMsg() {
		return responseMsg;
	}

	public void setResponseMsg(String responseMsg) {
		this.responseMsg = responseMsg;
	}
	public ServiceResponse(){
	}

	public boolean isSuccess() {
		// This is an exact, case-sensitive match, so a null code or "SUCCESS" gives false.
		return CODE_SUCCESS.equals(this.getResponseCode());
	}
}
