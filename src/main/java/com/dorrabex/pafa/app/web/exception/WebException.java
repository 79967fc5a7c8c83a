/*
 * Checked web-tier exception; the session interceptor test expects it, with its message as the
 * reply, when no session user gets set.
 */
package com.dorrabex.pafa.app.web.exception;

/**
 * Web层异常
 */
public class WebException extends Exception {

	private static final long serialVersionUID = 1L;

	public WebException(String message) {
		super(message);
	}

	public WebException(String message, Throwable cause) {
		super(message, cause);
	}
}
