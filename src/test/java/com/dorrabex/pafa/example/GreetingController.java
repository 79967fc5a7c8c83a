/*
 * Reads the request's jsondata map, splits its name value on commas and returns one greeting per
 * trimmed name; the returned list is the service's reply data.
 */
package com.dorrabex.pafa.example;

import com.dorrabex.pafa.app.web.AbstractJsonController;
import com.dorrabex.pafa.exceptions.MessageException;
import com.dorrabex.pafa.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The example's JSON service: jsondata {"name":"Ann,Bob"} is answered with a greeting for each name.
 */
public class GreetingController extends AbstractJsonController {

	protected Object handle(HttpServletRequest request, HttpServletResponse response) throws Exception {
		Map<String, String> in = getJsondataMap(request, true);
		String names = in.get("name");
		// An empty or missing name is rejected with a MessageException instead of returning an
		// empty list.
		if (StringUtil.isEmpty(names)) {
			throw new MessageException("name为空");
		}
		List<String> greetings = new ArrayList<String>();
		// For example, "Ann, Bob" gives "Hello, Ann" and "Hello, Bob", because each piece is
		// trimmed.
		for (String name : StringUtil.strToArray(names, ",")) {
			greetings.add("Hello, " + name.trim());
		}
		return greetings;
	}
}
