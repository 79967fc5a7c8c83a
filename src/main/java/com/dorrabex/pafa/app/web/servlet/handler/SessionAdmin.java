package com.dorrabex.pafa.app.web.servlet.handler;

import javax.servlet.http.HttpServletRequest;

/**
 * 
 * 应用逻辑判断session
 *
 */
public interface SessionAdmin {
	
	/**
	 * 判断session
	 */
	public boolean inSession(HttpServletRequest request);
	
	/**
	 * 设置session
	 * @param request
	 * @param o
	 */
	public  void setSession(HttpServletRequest request,Object o);
	
	/**
	 * 清除session
	 * @param request
	 */
	public void clear(HttpServletRequest request);

}
