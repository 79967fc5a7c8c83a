/*
 * Shares one static ApplicationContext among all subclasses, and it starts as null.
 */
package com.dorrabex.pafa;

import org.springframework.context.ApplicationContext;

/**
 * 功能描述: <br>
 * 应用层服务管理抽象类<br>
 */
public abstract class AbstractServiceManager {
    protected static ApplicationContext context = null;
}
