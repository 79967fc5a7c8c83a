package com.dorrabex.pafa.app.persistence.sa;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.beans.factory.BeanNameAware;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

/**
 * This class is the superClass of service ccessor.
 * All of service ccessor inherit from this class.
 * 
 */

public abstract class BaseServiceAccessor implements
        BeanNameAware, 
        DisposableBean,
        InitializingBean,
        BeanFactoryAware
{

    /**
     * Package-private. Spring calls setBeanName and setBeanFactory before afterPropertiesSet, so
     * both fields are set by the time initialization runs.
     */
    BeanFactory ctx = null;
    String name = null;

/**
 *  destory method  
 * @throws Exception
 */	
    public void destroy() throws Exception
    {

    }
	
/**
 *  set bean factory 
 * @param ctx BeanFactory
 */	
    public void setBeanFactory(BeanFactory ctx) throws BeansException
    {
        this.ctx = ctx;
    }

/**
 * set bean name
 * @param name String
 */
    public void setBeanName(String name)
    {
        this.name = name;
    }
	
/**
 * afterpropertiesset method.
 * @throws Exception
 */	
    public void afterPropertiesSet() throws Exception
    {

    }

}
