/*
 * Supplies a DataSet for a key, and CodeTableCache calls it on cache misses.
 */
package com.dorrabex.pafa.app.dataset;

public interface IDataManagerService 
{
	public DataSet getDataSet(String key);
}
