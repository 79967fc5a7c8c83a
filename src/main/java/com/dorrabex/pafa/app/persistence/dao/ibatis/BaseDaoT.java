/*
 * Runs iBATIS mapped statements through Spring's SqlMapClientTemplate and times each one with
 * System.currentTimeMillis. Query, update, insert, delete and batch insert each pass the elapsed
 * milliseconds and a per-operation threshold to logSql. logSql logs at fatal when the threshold is
 * exceeded and at debug otherwise. List queries also log at fatal when more than 1000 rows come
 * back. getSysdate reuses queryForObject, and queryWithRowHandler passes straight through.
 */
package com.dorrabex.pafa.app.persistence.dao.ibatis;

import com.dorrabex.pafa.app.persistence.dao.iface.IBaseDaoT;
import com.ibatis.sqlmap.client.SqlMapExecutor;
import com.ibatis.sqlmap.client.event.RowHandler;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.orm.ibatis.SqlMapClientCallback;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * DAO的高一级抽象
 *
 */
public class BaseDaoT extends SqlMapClientDaoSupport implements IBaseDaoT{
	
	// 多少毫秒就认为SQL无效率
	protected static long DELETE = 1000;// 删除
	/**
	 * These thresholds are static and not final, so every DAO instance and subclass shares them,
	 * and a value assigned anywhere changes the limit for all.
	 */
	protected static long UPDATE = 1000;// 更新
	protected static long INSERT = 1000;// 插入
	protected static long INSERTLIST = 2000;// 插入List
	protected static long QUERYOBJECT = 1000;// 查询单独object
	protected static long QUERYLIST = 2000;// 查询list
	
	protected final Log logger = LogFactory.getLog(getClass());
	
	/**
	 * 取得单个对象.
	 *
	 * @param sqlId String
	 * @param param Object
	 * @return Object
	 */
	public Object queryForObject(String sqlId, Object param) {
		//判断SQL的效率
		long start = System.currentTimeMillis();
		Object result = this.getSqlMapClientTemplate().queryForObject(sqlId,param);
		long end = System.currentTimeMillis();
		logSql(sqlId,param,(end - start),QUERYOBJECT);
		return result;
	}

	/**
	 * 取得一个List.
	 *
	 * @param sqlId String
	 * @param param Object
	 * @return List
	 */
	public <T> List<T> queryForList(String sqlId, Object param,Class<T> className) {
		//判断SQL的效率
		long start = System.currentTimeMillis();
		List<T> result = getSqlMapClientTemplate().queryForList(sqlId,param);
		long end = System.currentTimeMillis();
		// This size check is separate from the timing check: 1001 rows logs [SQL.SIZE] even for a
		// fast query, while exactly 1000 does not.
		if(result != null && result.size() > 1000)
		{
			String msg = "[SQL.SIZE],"+sqlId+","+result.size()+",too.many,"+param;
			logger.fatal(msg);
		}
		
		logSql(sqlId,param,(end - start),QUERYLIST);
		return result;
	}
	
	/**
	 * 记录SQL附加信息
	 * @param sqlId
	 * @param param
	 * @param mil
	 * @param deadline
	 */
	private void logSql(String sqlId, Object param, long mil,long deadline) {
		// The comparison is strict. With UPDATE at 1000, a 1000 ms update is logged at debug,
		// while a 1001 ms update is logged at fatal with the parameter appended through its
		// toString. Parameters appear only in the slow case.
		boolean bsql = mil > deadline;
		if(bsql){
			String mes1 = "[SQL],"+sqlId+","+(mil)+(",inefficient,")+param;			
			logger.fatal(mes1);
		}
		else{
			String mes1 = "[SQL],"+sqlId+","+(mil)+(",efficient,");
			logger.debug(mes1);
		}
	}

	public int update(String sqlId, Object param) {
		//判断SQL的效率
		long start = System.currentTimeMillis();
		int count = getSqlMapClientTemplate().update(sqlId, param);
		long end = System.currentTimeMillis();
		logSql(sqlId,param,(end - start),UPDATE);
		return count;
	}

	/**
	 * 返回主键
	 * @param sqlId
	 * @param param
	 * @return
	 */
	public Object insert(String sqlId, Object param) {
		return insertOne(sqlId,param);
	}
	
	private Object insertOne(String sqlId, Object param){
		//判断SQL的效率
		long start = System.currentTimeMillis();
		Object ret = getSqlMapClientTemplate().insert(sqlId, param);
		long end = System.currentTimeMillis();
		logSql(sqlId,param,(end - start),INSERT);
		return ret;
	}


	public int delete(String sqlId, Object param) {
		//判断SQL的效率
		long start = System.currentTimeMillis();
		int count = getSqlMapClientTemplate().delete(sqlId, param);
		long end = System.currentTimeMillis();
		logSql(sqlId,param,(end - start),DELETE);
		return count;
	}

	public <T> List<T> queryForList(String sqlId, Object param,Class<T> className,
			int skipResults, int maxResults) {
		//判断SQL的效率
		long start = System.currentTimeMillis();
		// skipResults and maxResults go to the template, so the 1000-row check below applies to
		// the returned page.
		List<T> result = getSqlMapClientTemplate().queryForList(sqlId,param, skipResults, maxResults);
		long end = System.currentTimeMillis();
		if(result != null && result.size() > 1000)
		{
			String msg = "[SQL.SIZE],"+sqlId+","+result.size()+",too.many,"+param;
			logger.fatal(msg);
		}
		
		logSql(sqlId,param,(end - start),QUERYLIST);
		return result;
	}
	
	/**
	 * 批量插入
	 * 
	 */
	public Object insert(final String sqlId, final List param) {
		long start = System.currentTimeMillis();
		// All inserts run inside one callback, so they share one SqlMapExecutor and one batch. For
		// a null or empty list, startBatch and executeBatch still run with nothing queued.
		getSqlMapClientTemplate().execute(new SqlMapClientCallback(){
			
			public Object doInSqlMapClient(SqlMapExecutor executor)
					throws SQLException {
				executor.startBatch();
				if(param!=null && param.size()>0){
					for(int i=0;i<param.size();i++){
						executor.insert(sqlId, param.get(i));
					}
				}
				executor.executeBatch();
				return param;
			}
			
		});
		long end = System.currentTimeMillis();
		// The timing covers the whole batch against INSERTLIST. A slow batch logs the entire list,
		// and the method returns that same list rather than keys or counts.
		logSql(sqlId,param,(end - start),INSERTLIST);
		return param;
	}
	
	
	/**
	 * 大数据量SQL查询处理
	 * @param sql
	 * @param param
	 * @param handler
	 */
	public void queryWithRowHandler(String sql,Object param,RowHandler handler){
		// Unlike the other operations, this call is neither timed nor logged, and rows reach the
		// handler one at a time.
		getSqlMapClientTemplate().queryWithRowHandler(sql, param, handler);
	}
	
	/**
	 * 获取系统时间，注意为数据库的时间
	 */
	public Date getSysdate() {
		// This needs a mapped statement with id getSysdate that returns a java.util.Date. Any
		// other result type fails the cast.
		return (Date) queryForObject("getSysdate",null);
	}
}
