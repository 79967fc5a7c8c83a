package com.dorrabex.pafa.app.web.controller;

import com.dorrabex.pafa.app.web.util.WebAccessUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.HandlerExceptionResolver;
import org.springframework.web.servlet.ModelAndView;

/**
 * 
 *全局exception处理
 *
 */
public class OverallExceptionResolver implements HandlerExceptionResolver {

	public ModelAndView resolveException(HttpServletRequest request,
			HttpServletResponse response, Object handler, Exception ex) {
			String message = ex.getMessage();
			// The message can be null for exceptions created without one.
			WebAccessUtil.writeErrorResponse(response, message);
		// An empty ModelAndView marks the exception as resolved, with nothing more to render.
		return new ModelAndView();
	}

}
