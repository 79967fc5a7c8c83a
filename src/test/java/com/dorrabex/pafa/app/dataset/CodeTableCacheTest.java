/*
 * Seeds data-set definitions and ggcode rows once through JDBC, then reads them through the code
 * table cache bean. It covers names and references by code, sets built from the ggcode table or
 * from their own SQL, the errors for unknown or empty sets, and form fields whose options come
 * from the cache.
 */
package com.dorrabex.pafa.app.dataset;

import static org.junit.Assert.*;

import com.dorrabex.pafa.app.contexton.ApplicationCommonContexton;
import com.dorrabex.pafa.app.web.util.FormFieldUtil;
import com.dorrabex.pafa.exceptions.MessageException;

import javax.sql.DataSource;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * J19: code table cache, through the common context.
 */
public class CodeTableCacheTest {

	private final CodeTableCache cache = (CodeTableCache) ApplicationCommonContexton.getBean("codeTableCache");

	@BeforeClass
	public static void insertRows() {
		JdbcTemplate jdbc = new JdbcTemplate((DataSource) ApplicationCommonContexton.getBean("dataSource"));
		// A ggcode set has no SQL; as J19SEX shows, its rows come from the ggcode entries whose
		// code type equals the set id.
		jdbc.update("insert into t_data_set (id, sql_text, ggcode) values (?, ?, ?)", "J19SEX", null, 1);
		// A SQL set aliases its columns to code, name and refCode, the DataRow property names;
		// this query returns only the F row.
		jdbc.update("insert into t_data_set (id, sql_text, ggcode) values (?, ?, ?)", "J19OWN",
				"select codecode code, codecname name, reference refCode from ggcode where codetype = 'J19SEX' and codecode = 'F'", 0);
		// A ggcode set with no matching ggcode rows, which the cache rejects.
		jdbc.update("insert into t_data_set (id, sql_text, ggcode) values (?, ?, ?)", "J19EMPTY", null, 1);
		jdbc.update("insert into ggcode values (?, ?, ?, ?)", "J19SEX", "M", "Male", "RM");
		jdbc.update("insert into ggcode values (?, ?, ?, ?)", "J19SEX", "F", "Female", "RF");
	}

	@Test
	public void codesToNamesAndReferencesLoadedOnce() {
		assertEquals("Female", cache.getCodeName("J19SEX", "F"));
		assertEquals("RM", cache.getReference("J19SEX", "M"));
		// An unknown code falls back to the code itself for the name, but to "" for the reference.
		assertEquals("X", cache.getCodeName("J19SEX", "X"));
		assertEquals("", cache.getReference("J19SEX", "X"));
		assertEquals(1, cache.getDatSet("J19OWN").getDataRowList().size());
		assertEquals("RF", cache.getReference("J19OWN", "F"));
		// Getting the same instance on a repeated call shows the set is loaded once and then kept.
		assertSame(cache.getDatSet("J19SEX"), cache.getDatSet("J19SEX"));
	}

	@Test
	public void unknownKeyAndEmptySetThrow() {
		try {
			cache.getDatSet("J19NONE");
			fail();
		} catch (MessageException e) {
			// The message must name the requested key.
			assertTrue(e.getMessage().contains("J19NONE"));
		}
		try {
			cache.getDatSet("J19EMPTY");
			fail();
		} catch (MessageException e) {
			assertTrue(e.getMessage().contains("J19EMPTY"));
		}
	}

	@Test
	public void formFieldOptionsFromTheCache() {
		// Type 4 renders a select; "$TJ19SEX" draws its options from that cached set, and the text
		// after "!" does not appear in the output.
		assertEquals("<select name='sex' id='sex'  ><option value='M'>Male</option><option value='F' selected>Female</option></select>",
				FormFieldUtil.getFormField(cache, 4, "sex", "F", "$TJ19SEX!性别"));
		// Type 0 renders only the name for the matching code.
		assertEquals("Male", FormFieldUtil.getFormField(cache, 0, "sex", "M", "$TJ19SEX"));
	}
}
