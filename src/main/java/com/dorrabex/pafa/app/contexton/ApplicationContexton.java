/*
 * Static helpers that create Spring contexts from classpath XML locations, or look up a shared
 * bean factory through a ContextSingletonBeanFactoryLocator.
 */
package com.dorrabex.pafa.app.contexton;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.access.BeanFactoryLocator;
import org.springframework.beans.factory.access.BeanFactoryReference;
import org.springframework.context.ApplicationContext;
import org.springframework.context.access.ContextSingletonBeanFactoryLocator;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * 通用的应用上下文工具类。
 * 
 */
public class ApplicationContexton {

	/**
  * 获取上下文
  * 
	 * @param configLocation
	 * @return
	 */
	public static ApplicationContext getContext(String[] configLocation) {
		// Delegates with a null parent, so the new context has no parent.
		return getContext(configLocation,null);
	}

	/**
	 * 获取上下文
	 * 
	 * @param configLocation
	 * @return
	 */
	public static ApplicationContext getContext(String configLocation) {
		return getContext(new String[]{configLocation});
	}
	
	/**
	 * 获取上下文
	 * 
	 * @param configLocation
	 * @param parent
	 * @return
	 */
	public static ApplicationContext getContext(String[] configLocation,ApplicationContext parent) {
		// Each call builds and refreshes a new context and nothing is cached, so two calls with
		// the same location give two separate containers.
		return new ClassPathXmlApplicationContext(configLocation,parent);
	}
	
	/**
	 * 根据beanId获取BeanFactory
	 * 
	 * @param beanFactoryLocator
	 * @param beanFactoryLocatorKey
	 * @return
	 */
	public static BeanFactory getFactory(String beanFactoryLocator,
			String beanFactoryLocatorKey) {
	
		
		BeanFactoryLocator bfl = null;
		// A null, empty or blank locator name such as "  " falls back to the default locator. Any
		// other value is used as the locator's resource location.
		if (beanFactoryLocator == null || beanFactoryLocator.trim().equals("")) {
			bfl = ContextSingletonBeanFactoryLocator.getInstance();
		} else {
			bfl = ContextSingletonBeanFactoryLocator
					.getInstance(beanFactoryLocator);
		}

		BeanFactoryReference bf = null;
		// The key picks which factory from the locator's definitions to use. The returned
		// reference is used only to reach that factory.
		bf = bfl.useBeanFactory(beanFactoryLocatorKey);
		return bf.getFactory();
	}
}
