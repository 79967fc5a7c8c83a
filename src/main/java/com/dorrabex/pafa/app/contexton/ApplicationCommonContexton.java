/*
 * Builds one context from application-common-context.xml when the class is first initialized, then
 * hands out that context or beans from it.
 */
package com.dorrabex.pafa.app.contexton;

import org.springframework.context.ApplicationContext;

public class ApplicationCommonContexton {
	private static final String APPLICATION_COMMON_CONTEXT_XML="application-common-context.xml";
	
	/**
	 * This is created during static initialization, so a failure loading the XML shows up as an
	 * ExceptionInInitializerError on first use of the class.
	 */
	private static ApplicationCommonContexton common = new ApplicationCommonContexton();
	private ApplicationContext ctx=null;
	private ApplicationCommonContexton(){
		ctx = ApplicationContexton.getContext(APPLICATION_COMMON_CONTEXT_XML);
	}
	public static ApplicationContext getInstance()
	{
		return common.ctx;
	}
	public static Object getBean(String beanName)
	{
		return common.ctx.getBean(beanName);
	}
}
