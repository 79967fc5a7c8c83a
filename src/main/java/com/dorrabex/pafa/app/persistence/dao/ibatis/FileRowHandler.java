/*
 * Abstract row handler that keeps the object passed to its constructor for subclasses to read
 * through getObject. It does not implement handleRow, so each subclass must.
 */
package com.dorrabex.pafa.app.persistence.dao.ibatis;

import com.ibatis.sqlmap.client.event.RowHandler;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 这是Row事件处理,结构,即IBatis没处理一条记录,就调用这个类的一个方法.
 *
 */
public abstract class FileRowHandler implements RowHandler {
	
    protected final Log logger = LogFactory.getLog(getClass());
    
    private Object object = null;  
       

    public FileRowHandler(Object file) {
        object = file;
    }
    
    /**
     * 取得处理的文件
     * @return Object
     */ 
    protected Object getObject() {
        return object;
    }
}
