/*
 * Spring interceptor that, when validation is enabled, rejects requests whose server name is not
 * among the configured host names. It throws an exception naming the allowed list. When validation
 * is off, every request passes.
 */
package com.dorrabex.pafa.app.web.servlet.handler;

import com.dorrabex.pafa.util.StringUtil;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

/**
 * 
 * 对Header过滤进行检查
 * 
 */
public class HeaderInterceptor extends HandlerInterceptorAdapter {

	protected final Log logger = LogFactory.getLog(getClass());

	// 是否进行hostname检查
	private boolean validate;
	// 可访问的hostname集合
	private Map hostname;
	
	private String hostnameStr;

	/**
	 * 设定是否进行validate检查
	 * 
	 * @param val
	 */
	public void setValidate(String val) {
		// Only the text true, after trimming, enables validation: " true " does, while TRUE, null
		// or any other value disables it.
		if (val != null && val.trim().equals("true")) {
			validate = true;
		} else {
			validate = false;
		}
	}

	/**
	 * 设定可访问的hostname集合
	 * 
	 * @param hostName
	 */
	public void setHostname(String hostName) {
		// A null list is stored as an empty string, so strToMap and the error message both receive
		// text.
		if (hostName == null) {
			hostName = "";
		}
		hostname = StringUtil.strToMap(hostName, ",");
		this.hostnameStr = hostName;
	}

	/* (non-Javadoc)
	 * @see org.springframework.web.servlet.handler.HandlerInterceptorAdapter#preHandle(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse, java.lang.Object)
	 */
	public boolean preHandle(HttpServletRequest request,
			HttpServletResponse response, Object handler) throws Exception {
		String serverName = request.getServerName();
		logger.debug("ServerName=" + serverName);
		if (validate) {
			// If setHostname was never called, hostname stays null and every request is rejected
			// while validation is on.
			if (hostname != null && hostname.containsKey(serverName)) {
				return true;
			} else {
				logger.warn("使用非法的域名访问系统:" + serverName);
				throw new Exception("请使用合法的域名访问系统:"+this.hostnameStr);
			}
		}
		return true;
	}

}
