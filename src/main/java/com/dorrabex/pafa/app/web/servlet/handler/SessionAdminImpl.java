/*
 * Tracks login state as one session attribute named by sessionName, and a non-null value means the
 * user is in session.
 */
package com.dorrabex.pafa.app.web.servlet.handler;

import javax.servlet.http.HttpServletRequest;

/**
 * 处理session
 *
 */
public class SessionAdminImpl implements SessionAdmin {

	private String sessionName;
	
	public void clear(HttpServletRequest request) {
		request.getSession().invalidate();
	}

	public void setSession(HttpServletRequest request, Object o) {
		request.getSession().setAttribute(sessionName, o);
	}

	/**
	 * getSession() creates a session when none exists, so even this check can start one.
	 */
	public boolean inSession(HttpServletRequest request) {
		return request.getSession().getAttribute(sessionName) != null;
	}
	
	public void setSessionName(String sessionName) {
		this.sessionName = sessionName;
	}

}
