/*
 * Spring interceptor that passes a request through when SessionAdmin reports a session. Otherwise
 * it runs the login controller on the same request and passes the request only if that call set up
 * the session.
 */
package com.dorrabex.pafa.app.web.servlet.handler;

import com.dorrabex.pafa.app.web.exception.WebException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;
import org.springframework.web.servlet.mvc.Controller;

/**
 * 
 * session Interceptor，在访问主程序时检查session，
 * 否则转为登录
 *
 */
public class SessionInterceptor extends
        HandlerInterceptorAdapter {
	
    private static final String SESSION_ERR_MSG="Session Processing Error!";
    
    private Controller loginController;
	
	private SessionAdmin sessionAdmin;
	
	public final boolean preHandle(HttpServletRequest request,
            HttpServletResponse response, Object handler)
            throws WebException {
        try {
            if (!sessionAdmin.inSession(request)) {
                // The controller's ModelAndView is ignored, and only whether it stored the session
                // attribute matters. Both setters must be called first. Otherwise the
                // NullPointerException is caught below and surfaces as a WebException with the
                // same message and the cause attached.
                loginController.handleRequest(request, response);
                if (!sessionAdmin.inSession(request)) {
                    throw new WebException(SESSION_ERR_MSG);
                }
            }
            return true;
		} catch (Exception ex) {
			throw new WebException(SESSION_ERR_MSG, ex);
		}

    }
	
    public void setLoginController(Controller loginController) {
      this.loginController = loginController;
    }
    
    public void setSessionAdmin(SessionAdmin sessionAdmin){
    	this.sessionAdmin=sessionAdmin;
    }
}
