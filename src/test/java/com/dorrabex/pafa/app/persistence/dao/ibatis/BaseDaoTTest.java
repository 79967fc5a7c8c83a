/*
 * Exercises the generic iBatis DAO from the common context against t_request_log: single and list
 * inserts, queries by statement id, updates, deletes, paging, streaming rows through a row
 * handler, and the database clock as seen by the DAO and by a business object. Each test inserts
 * rows under its own ids.
 */
package com.dorrabex.pafa.app.persistence.dao.ibatis;

import static org.junit.Assert.*;

import com.dorrabex.pafa.app.biz.bo.impl.AbstractBoT;
import com.dorrabex.pafa.app.contexton.ApplicationCommonContexton;
import com.dorrabex.pafa.app.dataset.DataRow;
import com.dorrabex.pafa.app.dto.RequestLog;
import com.dorrabex.pafa.app.persistence.dao.iface.IBaseDaoT;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * J17: generic DAO over iBatis, through the common context.
 */
public class BaseDaoTTest {

	private final IBaseDaoT dao = (IBaseDaoT) ApplicationCommonContexton.getBean("baseDao");

	/**
	 * Builds the parameter map for the insert statement; key is derived from id so that a
	 * read-back can check it.
	 */
	private static Map<String, String> row(String id, String type) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("id", id);
		map.put("type", type);
		map.put("key", "k-" + id);
		return map;
	}

	@Test
	public void insertQueryUpdateDelete() {
		dao.insert("t_request_log.insert", row("J17-1", "one"));
		List rows = new ArrayList();
		rows.add(row("J17-2", "batch"));
		rows.add(row("J17-3", "batch"));
		// Passing a list inserts each element and returns the same list instance.
		assertSame(rows, dao.insert("t_request_log.insert", rows));

		// With only a statement id and a parameter, the row is mapped to RequestLog by the
		// statement itself.
		RequestLog log = (RequestLog) dao.queryForObject("t_request_log.getByid", "J17-3");
		assertEquals("batch", log.getType());
		assertEquals("k-J17-3", log.getKey());
		// The class argument sets the element type of the returned list.
		assertEquals(1, dao.queryForList("t_request_log.getByid", "J17-2", RequestLog.class).size());

		// Reuses a row map with a null type and adds the new status and result; update returns the
		// number of affected rows.
		Map<String, String> result = row("J17-1", null);
		result.put("status", "0");
		result.put("result", "done");
		assertEquals(1, dao.update("t_request_log.updateRequestResult", result));
		assertEquals("done", ((RequestLog) dao.queryForObject("t_request_log.getByid", "J17-1")).getResult());

		// A second delete affects zero rows, and the object query then returns null rather than
		// throwing.
		assertEquals(1, dao.delete("t_request_log.delete", "J17-1"));
		assertEquals(0, dao.delete("t_request_log.delete", "J17-1"));
		assertNull(dao.queryForObject("t_request_log.getByid", "J17-1"));
	}

	@Test
	public void pagedListAndRowHandler() throws Exception {
		String sql = "select id code, log_type name from t_request_log where id like 'J17P%' order by id";
		for (int i = 1; i <= 3; i++) {
			dao.insert("t_request_log.insert", row("J17P" + i, "t" + i));
		}
		// The trailing 1, 1 take one row after skipping one, so of the three rows ordered by id
		// the page holds only J17P2.
		List<DataRow> page = dao.queryForList("dataSet.getDataBySql", sql, DataRow.class, 1, 1);
		assertEquals(1, page.size());
		assertEquals("J17P2", page.get(0).getCode());

		StringWriter out = new StringWriter();
		((BaseDaoT) dao).queryWithRowHandler("dataSet.getDataBySql", sql, new TextFileRowHandler(new PrintWriter(out)) {
			public String handle(Object row) {
				return ((DataRow) row).getCode() + "=" + ((DataRow) row).getName();
			}
		});
		String n = System.getProperty("line.separator");
		// One line per row, each ended with the platform line separator.
		assertEquals("J17P1=t1" + n + "J17P2=t2" + n + "J17P3=t3" + n, out.toString());
	}

	@Test
	public void databaseTimeForDaoAndBusinessObject() {
		long now = System.currentTimeMillis();
		// The database clock must be within one minute of the local clock.
		assertTrue(Math.abs(dao.getSysdate().getTime() - now) < 60000);
		// An empty anonymous subclass is enough; getSysdate works once the DAO is injected.
		AbstractBoT bo = new AbstractBoT() {};
		bo.setBaseDao(dao);
		Date date = bo.getSysdate();
		assertTrue(Math.abs(date.getTime() - now) < 60000);
	}
}
