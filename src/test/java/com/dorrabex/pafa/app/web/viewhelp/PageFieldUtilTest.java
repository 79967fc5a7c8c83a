/*
 * Builds Pagefield beans by hand and checks parsePageField. Each field is rendered with
 * FormFieldUtil from the name, format, attribute and type at its position, taking its value from
 * the map of global values by field name.
 */
package com.dorrabex.pafa.app.web.viewhelp;

import static org.junit.Assert.*;

import com.dorrabex.pafa.app.dataset.DataRow;
import com.dorrabex.pafa.app.web.util.FormFieldUtilTest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * J14: page-field template, each "$" replaced with its field.
 */
public class PageFieldUtilTest {

	@Test
	public void eachMarkerTakesTheFieldAtItsPosition() {
		Pagefield bean = new Pagefield();
		// The empty middle name renders as nothing, so the output shows "L:" followed only by a
		// space.
		bean.setFieldName("sex~~nm");
		bean.setFieldFormart("$Tsex~~");
		bean.setFieldAttr("~~size=3");
		// One digit per field: 4 for a select, 0 for a label, 1 for a text input.
		bean.setFieldType("401");
		bean.setFieldHtml("S:$ L:$ N:$.");
		Map<String, String> global = new HashMap<String, String>();
		global.put("sex", "M");
		global.put("nm", "Bob");
		// The global value M selects the Male option, and Bob fills the text input, which takes
		// size=3 from its attribute part.
		assertEquals("S:<select name='sex' id='sex'  ><option value='M' selected>Male</option>"
				+ "<option value='F'>Female</option></select> L: N:<input type='TEXT' name='nm' id='nm' value='Bob' size=3/>.",
				PageFieldUtil.parsePageField(FormFieldUtilTest.options(), bean, global));
	}

	@Test
	public void extraTypesWithoutMarkersAddNothing() {
		Pagefield bean = new Pagefield();
		bean.setFieldName("a");
		// Two type digits but only one "$" marker, so the second field adds nothing.
		bean.setFieldType("11");
		bean.setFieldHtml("[$]");
		// With no value in the map and no attribute, the result is a bare text input.
		assertEquals("[<input type='TEXT' name='a' id='a'/>]",
				PageFieldUtil.parsePageField(FormFieldUtilTest.options(), bean, new HashMap()));
		// A null bean gives an empty string.
		assertEquals("", PageFieldUtil.parsePageField(FormFieldUtilTest.options(), null, null));
	}

	@Test
	public void labelTakesTheNameOfItsRowFromTheOptions() {
		List<DataRow> rows = FormFieldUtilTest.rows(new String[][] { { "RED", "Red" }, { "GRN", "Green" } });
		Pagefield bean = new Pagefield();
		bean.setFieldName("c1~c2");
		// Both label fields use the same format, and the rows passed in supply the names.
		bean.setFieldFormart("$Tcolor~$Tcolor");
		bean.setFieldType("00");
		bean.setFieldHtml("$|$");
		Map<String, String> global = new HashMap<String, String>();
		global.put("c1", "GRN");
		global.put("c2", "BLU");
		// GRN maps to Green, while BLU has no row and is printed as it stands.
		assertEquals("Green|BLU", PageFieldUtil.parsePageField(rows, bean, global));
	}
}
