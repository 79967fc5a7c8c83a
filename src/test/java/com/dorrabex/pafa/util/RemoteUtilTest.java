/*
 * Calls the example's greeting service over HTTP through RemoteUtil and checks that the reply's
 * data comes back as raw JSON text, as a typed array or as a typed list. A second local servlet
 * answers according to the jsondata parameter. A failure reply's message becomes the
 * MessageException text, and an empty reply raises a fixed message.
 */
package com.dorrabex.pafa.util;

import static org.junit.Assert.*;

import com.dorrabex.pafa.LocalServer;
import com.dorrabex.pafa.example.ExampleServer;
import com.dorrabex.pafa.exceptions.MessageException;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.junit.Test;

/**
 * J3: call a remote JSON service: the example's controller, and a local handler for the failures.
 */
public class RemoteUtilTest {

	@Test
	public void unwrapsTheDataOfTheExampleService() throws Exception {
		// Port 0 lets the system pick a free port, so the URL is taken from the running server.
		Server server = ExampleServer.start(0);
		try {
			String url = LocalServer.url(server) + "/greeting.do";
			Map<String, String> in = Collections.singletonMap("name", "Ann,Bob");
			// The raw form is the JSON of the list the controller returned.
			assertEquals("[\"Hello, Ann\",\"Hello, Bob\"]", RemoteUtil.post(url, in));
			assertArrayEquals(new String[] { "Hello, Ann", "Hello, Bob" }, RemoteUtil.post(url, in, String[].class));
			assertEquals(Arrays.asList("Hello, Ann", "Hello, Bob"), RemoteUtil.postForList(url, in, String.class));
		} finally {
			server.stop();
		}
	}

	@Test
	public void failureAndEmptyRepliesThrow() throws Exception {
		Server server = LocalServer.start(new HttpServlet() {
			protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
				resp.setCharacterEncoding("UTF-8");
				// A jsondata value containing "fail" gets a success-false reply; any other value
				// gets no body at all.
				if (req.getParameter("jsondata").contains("fail")) {
					resp.getWriter().write("{\"success\":false,\"message\":\"额度不足\"}");
				}
			}
		});
		try {
			RemoteUtil.post(LocalServer.url(server), "fail");
			fail();
		} catch (MessageException e) {
			assertEquals("额度不足", e.getMessage());
		}
		try {
			// This argument writes nothing back, so the reply is empty.
			RemoteUtil.post(LocalServer.url(server), "empty");
			fail();
		} catch (MessageException e) {
			assertEquals("远程调用返回对象为空", e.getMessage());
		} finally {
			server.stop();
		}
	}
}
