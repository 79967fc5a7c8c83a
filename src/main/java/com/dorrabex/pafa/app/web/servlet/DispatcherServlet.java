/*
 * Extends Spring's DispatcherServlet to log, at info, each request's URI, remote user and handling
 * time in milliseconds after normal dispatch.
 */
package com.dorrabex.pafa.app.web.servlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.util.UrlPathHelper;

/**
 * 主过滤器.
 *
 */
public class DispatcherServlet extends
		org.springframework.web.servlet.DispatcherServlet {
	
	/* (non-Javadoc)
	 * @see org.springframework.web.servlet.FrameworkServlet#doService(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	protected void doService(HttpServletRequest request, HttpServletResponse response) throws Exception {
		 long start = System.currentTimeMillis();
	     // The log line is written only after super.doService returns, so a request that throws is
	     // not logged. remoteUser is null for unauthenticated requests and prints as null.
	     super.doService(request, response);
	     
	     String requestUri = new UrlPathHelper().getRequestUri(request);
	     String remoteUser = request.getRemoteUser();
	     long interval = System.currentTimeMillis() - start;
	    
			logger.info("[WEB-CONTROLLER] requestUri= " + requestUri + " " + remoteUser
					+ " executetime= " + interval);
		}

}
