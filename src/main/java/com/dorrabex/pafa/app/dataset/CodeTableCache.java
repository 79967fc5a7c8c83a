/*
 * Caches code tables by key in memory. getDatSet returns a cached DataSet, or loads it once
 * through the upicDataManager bean taken from the shared factory inherited from AbstractContext.
 * getCodeName and getReference look a code up in that set and return a fallback when the row is
 * missing. Loaded sets stay for the life of the instance.
 */
package com.dorrabex.pafa.app.dataset;

import com.dorrabex.pafa.app.contexton.AbstractContext;
import com.dorrabex.pafa.exceptions.MessageException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CodeTableCache extends AbstractContext{

	
	protected final Log logger = LogFactory.getLog(getClass());
	/**
	 * The synchronized wrapper lets gets and puts from several threads work on the map without
	 * corrupting it.
	 */
	private Map<String,DataSet> dataSetMap=Collections.synchronizedMap(new HashMap<String,DataSet>());
	
	public DataSet getDatSet(String key)
	{
		DataSet ds = dataSetMap.get(key);
		if(ds==null)
		{
			IDataManagerService service = this.getDataManagerService();
			// If loading throws, nothing is stored and the next call tries again.
			ds = service.getDataSet(key);
			dataSetMap.put(key, ds);
		}
		return ds;
	}
	
	public String getCodeName(String key,String code)
	{
		DataRow dr = this.getDataRow(key, code);
		if(dr==null)
		{
			// An unknown code returns the code itself, so getCodeName(key, "9") with no matching
			// row gives "9".
			return code;
		}
		else
		{
			return dr.getName();
		}
	}
	private DataRow getDataRow(String key,String code)
	{
		DataSet ds = this.getDatSet(key);
		DataRow dr = ds.getDataRow(code);
		if(dr==null)
		{
			this.logger.error("缓存数据集中不存在该代码值，key="+key+",code="+code);
		}
		return dr;
	}
	public String getReference(String key,String code)
	{
		DataRow dr = this.getDataRow(key, code);
		if(dr==null)
		{
			return "";
		}
		else
		{
			return dr.getRefCode();
		}
	}
	
	private IDataManagerService getDataManagerService()
	{
		// context is set only after Spring has initialized some AbstractContext bean, and before
		// that this throws MessageException.
		if(context==null)
		{throw new MessageException("未引入配置文件:dataset-context.xml");}
		IDataManagerService service = (IDataManagerService)context.getBean("upicDataManager");
		if(service==null)
		{throw new MessageException("未引入配置文件:dataset-context.xml");}
		return service;
	}
}
