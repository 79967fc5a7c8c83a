/*
 * Base for Spring beans that need the container. Spring calls setBeanName and then setBeanFactory
 * before afterPropertiesSet, and the factory is kept in a static field.
 */
package com.dorrabex.pafa.app.contexton;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.beans.factory.BeanNameAware;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

/**
 * 获取Spring Context上下文的抽象类
 * 该类 实现了BeanFactoryAware接口
 * 具备 获取容器，获取bean等相关方法
 *
 */
public abstract class AbstractContext implements BeanFactoryAware, BeanNameAware,InitializingBean, DisposableBean{

	/**
	 * 该Bean的名称
	 */
	public String beanName;
	
	/**
	 * Spring的上下文工厂,静态资源
	 */
	public static BeanFactory context;

	/**
	 * DisposableBean继承的接口，调用bean的destroy来销毁容器管理的单例bean
	 */
	@Override
	public void destroy() throws Exception {

	}

	/**
	 * InitializingBean继承的方法，用于初始化Bean
	 */
	@Override
	public void afterPropertiesSet() throws Exception {

	}

	public void setBeanName(String name) {
		this.beanName = name;
	}
	
	@Override
	public void setBeanFactory(BeanFactory beanFactory) throws BeansException {
		// The field is static, so every subclass and instance shares one factory, and the last
		// bean initialized by any container overwrites it. Code that reads context before any such
		// bean exists sees null.
		context = beanFactory;
	}
}
