package com.dorrabex.pafa.app.persistence.dao.iface;

import java.util.Date;
import java.util.List;

/**
 * DAO的高一级抽象
 *
 */
public interface IBaseDaoT {
	
	/**
	 * 取得单个对象.
	 *
	 * @param sqlId String
	 * @param param Object
	 * @return Object
	 */
	public Object queryForObject(String sqlId, Object param);
	


	/**
	 * 取得一个List.
	 *
	 * @param sqlId String
	 * @param param Object
	 * @return List
	 */
	public <T> List<T> queryForList(String sqlId, Object param,Class<T> className);
	
	/**
	 * 取得一个分页List.
	 *
	 * @param sqlId String
	 * @param param Object
	 * @param skipResults 跳过多少条数据
	 * @param maxResults 获取多少条数据
	 * @return List
	 */
	public <T> List<T> queryForList(String sqlId, Object param,Class<T> className,
			int skipResults, int maxResults);

	/**
	 * Returns the number of affected rows.
	 */
	public int update(String sqlId, Object param);

	/**
	 * Returns the result of the mapped insert, such as a selectKey value, or null.
	 */
	public Object insert(String sqlId, Object param);

	public int delete(String sqlId, Object param);

	/**
	 * 批量插入
	 * 
	 */
	public Object insert(final String sqlId, final List param);

	/**
	 * 获取系统时间，注意为数据库的时间
	 */
	public Date getSysdate();
}
