/*
 * Loads a Spring BeanFactory once, in a static initializer, through
 * ApplicationContexton.getContext, and returns that shared instance from getBeanFactory.
 */
package com.dorrabex.pafa.app.web.util;

import com.dorrabex.pafa.app.contexton.ApplicationContexton;

import org.springframework.beans.factory.BeanFactory;

/**
 * 获取BeanFactory
 *
 */
public class TicketBeanFactory {

	private static BeanFactory factory= null;
  /**
   * 初始化context
 */
static{
		factory = ApplicationContexton.getContext("com/tpaic/tpfa/app/web/ticket-web-context.xml");
  }

 public BeanFactory getBeanFactory() {
		   return factory;
	}
      
}
