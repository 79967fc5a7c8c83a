/*
 * Renders Velocity templates through VelocityUtil, which keeps the parsed template per name. The
 * classpath template renders fresh parameters on each call. For text templates, the first text
 * given under a name is kept and later text under that name is ignored. A template that fails to
 * parse surfaces as MessageException.
 */
package com.dorrabex.pafa.core.util;

import static org.junit.Assert.*;

import com.dorrabex.pafa.exceptions.MessageException;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * J22: render a Velocity template from a path or from given text, parsed once per path.
 */
public class VelocityUtilTest {

	private static Map<String, Object> params(String name) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("name", name);
		return params;
	}

	@Test
	public void rendersFromPathAndFromText() {
		assertEquals("Hello Ann", VelocityUtil.parseToString("classpath:hello.vm", params("Ann")));
		assertEquals("Hello Bob", VelocityUtil.parseToString("classpath:hello.vm", params("Bob")));
		assertEquals("Bye Ann", VelocityUtil.parseToString("j22-text", "Bye $name", params("Ann")));
		// The new text is ignored because "j22-text" was already parsed, so the cached "Bye $name"
		// renders as "Bye Cy".
		assertEquals("Bye Cy", VelocityUtil.parseToString("j22-text", "changed $name", params("Cy")));
	}

	@Test(expected = MessageException.class)
	public void badTemplateThrows() {
		VelocityUtil.parseToString("j22-bad", "#if(", params("x"));
	}
}
