/*
 * Calls FormFieldUtil.getFormField with a numeric type code and checks the exact HTML for each
 * case. Choice types list the given options and mark the current value, input types wrap an
 * escaped value, and a few types return only text. The options and rows helpers are also used by
 * the page-field tests.
 */
package com.dorrabex.pafa.app.web.util;

import static org.junit.Assert.*;

import com.dorrabex.pafa.app.dataset.DataRow;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * J13: HTML form field for each type, options from a list.
 */
public class FormFieldUtilTest {

	/**
	 * Two options, M Male then F Female.
	 */
	public static List<DataRow> options() {
		return rows(new String[][] { { "M", "Male" }, { "F", "Female" } });
	}

	/**
	 * Each inner array gives the code, then the name; refCode stays null.
	 */
	public static List<DataRow> rows(String[][] rows) {
		List<DataRow> options = new ArrayList<DataRow>();
		for (String[] r : rows) {
			DataRow row = new DataRow();
			row.setCode(r[0]);
			row.setName(r[1]);
			options.add(row);
		}
		return options;
	}

	private static String field(int type, String val, String extVal) {
		// The cache argument is null, so options come from the list; class='c' is the extra
		// attribute text.
		return FormFieldUtil.getFormField(null, options(), type, "sex", val, extVal, "class='c'");
	}

	@Test
	public void choiceTypesTakeOptionsFromTheListAndMarkTheValue() {
		assertEquals("<select name='sex' id='sex'  class='c' ><option value='M'>Male</option>"
				+ "<option value='F' selected>Female</option><option value='U'>Unknown</option></select>",
				field(4, "F", "$Tsex!性别;U,Unknown"));
		assertEquals("<input type='RADIO' name='sex' id='sex'  value='M' class='c' />Male"
				+ "<input type='RADIO' name='sex' id='sex'  value='F' class='c' CHECKED  />Female",
				field(2, "F", "$Tsex"));
		assertEquals("<input type='CHECKBOX' name='sex' id='sex'  value='M' class='c' CHECKED  />Male"
				+ "<input type='CHECKBOX' name='sex' id='sex'  value='F' class='c' CHECKED  />Female",
				field(3, "M, F", "$Tsex"));
		// Type 0 prints the name for the code from the code,name pairs in the extra value, or the
		// code itself when no pair matches.
		assertEquals("Female", field(0, "F", "M,Male;F,Female"));
		assertEquals("X", field(0, "X", "M,Male"));
	}

	@Test
	public void inputTypesEscapeTheValue() {
		// Index is the type code and a non-null entry is the input kind it renders: type 1 is
		// TEXT, and types 6 to 12 other than 9 are the other kinds.
		String[] inputs = { null, "TEXT", null, null, null, null, "BUTTON", "HIDDEN", "FILE", null,
				"SUBMIT", "RESET", "PASSWORD" };
		for (int type = 0; type < inputs.length; type++) {
			if (inputs[type] != null) {
				// The value is HTML-escaped, and the extra attribute text is appended raw before
				// the closing slash.
				assertEquals("<input type='" + inputs[type] + "' name='n' id='n' value='a&lt;b' k/>",
						FormFieldUtil.getFormField(null, null, type, "n", "a<b", null, "k"));
			}
		}
		// With an empty value and a code,name extra value, that code becomes the value and its
		// name follows the input.
		assertEquals("<input type='TEXT' name='n' id='n'  value='U' />Unknown",
				FormFieldUtil.getFormField(null, null, 1, "n", "", "U,Unknown", null));
		// Type 5 is a textarea; here the extra value is copied into its start tag.
		assertEquals("<textarea name='n'  id='n' rows=2>a&lt;b</textarea>",
				FormFieldUtil.getFormField(null, null, 5, "n", "a<b", "rows=2", null));
		// Type 9 is an image whose src is the escaped value, the quote becoming &#39;.
		assertEquals("<img src='a&#39;b'/>", FormFieldUtil.getFormField(null, null, 9, "n", "a'b", null, null));
		// With an extra value given, type 9 renders nothing.
		assertEquals("", FormFieldUtil.getFormField(null, null, 9, "n", "a", "ext", null));
		assertEquals("a&lt;b", FormFieldUtil.getFormField(null, null, 0, "n", "a<b", null, null));
		// Type 13 returns the value unchanged and unescaped.
		assertEquals("raw", FormFieldUtil.getFormField(null, null, 13, "n", "raw", null, null));
	}
}
