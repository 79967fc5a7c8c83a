/*
 * Builds one XML document with AjaxBuilder calls in order, from the root start to the root end,
 * and compares the full text.
 */
package com.dorrabex.pafa.app.web.util;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * J15: AJAX XML document building with escaping.
 */
public class AjaxBuilderTest {

	@Test
	public void buildsAnEscapedDocument() {
		StringBuffer xml = new StringBuffer();
		AjaxBuilder.beginXMLRoot(xml);
		// Element names get a leading underscore, the value goes in a _value child, and the fourth
		// argument is copied into the start tag unescaped.
		AjaxBuilder.appendXMLValue(xml, "msg", "a<b & \"c\" 'd'>", "k='1'");
		// A null value gives an empty _value element.
		AjaxBuilder.appendXMLValue(xml, "none", null);
		AjaxBuilder.appendSelectBegin(xml, "sel");
		AjaxBuilder.appendOptionValue(xml, "Male", "M");
		// Option name and value are both escaped for &, quotes and angle brackets.
		AjaxBuilder.appendOptionValue(xml, "Tom & \"Jo\"", "<T>");
		AjaxBuilder.appendSelectEnd(xml, "sel");
		// Produces node _f wrapping child _v with text 1.
		AjaxBuilder.setNodeValue(xml, "f", "v", "1");
		AjaxBuilder.endXMLRoot(xml);
		assertEquals("<?xml version=\"1.0\" encoding=\"GB2312\"?><root>"
				+ "<_msg k='1'><_value>a&lt;b &amp; &quot;c&quot; &apos;d&apos;&gt;</_value></_msg>"
				+ "<_none><_value></_value></_none>"
				+ "<_sel type=\"select\"><option name=\"Male\" value=\"M\" />"
				+ "<option name=\"Tom &amp; &quot;Jo&quot;\" value=\"&lt;T&gt;\" /></_sel>"
				+ "<_f><_v>1</_v></_f></root>", xml.toString());
	}
}
