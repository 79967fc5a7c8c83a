/*
 * Loads a DataSet definition by key and fills it with rows. The rows come either from the ggcode
 * table filtered by the key, or from the SQL stored in the definition, and either query runs
 * through the dataSet.getDataBySql statement.
 */
package com.dorrabex.pafa.app.dataset;

import com.dorrabex.pafa.app.persistence.dao.iface.IBaseDaoT;
import com.dorrabex.pafa.exceptions.MessageException;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DataManagerServiceTImpl implements IDataManagerService{

	private final Log logger = LogFactory.getLog(getClass());
	private IBaseDaoT baseDao;
	public void setBaseDao(IBaseDaoT baseDao) 
	{
		this.baseDao = baseDao;
	}

	@SuppressWarnings("unchecked")
	@Override
	public DataSet getDataSet(String key) 
	{
		return this.getDataSetFromDB(key);
	}
	private DataSet getDataSetFromDB(String key)
	{
		DataSet dataSet = (DataSet)baseDao.queryForObject("dataSet.getById", key);
		if(dataSet==null)
		{
			throw new MessageException("缓存数据集没有配置，key="+key);
		}
		else
		{
			StringBuffer sql = new StringBuffer();
			if(dataSet.isGgcode())
			{
				// The aliases name and refCode match the DataRow accessors getName and getRefCode
				// that CodeTableCache reads.
				sql.append("select codecode code,codecname name,reference refCode");
				sql.append(" from ggcode where codetype = '");
				sql.append(key);
				sql.append("'");
			}
			else
			{
				sql.append(dataSet.getSql());
			}
			List<DataRow> dataRowList = baseDao.queryForList("dataSet.getDataBySql", sql.toString(), DataRow.class);
			// A missing definition and an empty result both throw MessageException, so a caller
			// only ever receives a DataSet that holds at least one row.
			if (dataRowList == null||dataRowList.size()==0)
			{
				throw new MessageException("缓存数据集为空，key="+key+",sql="+dataSet.getSql());
			}
			else
			{
				dataSet.setDataRowList(dataRowList);
			}
			return dataSet;
		}
	}
}
