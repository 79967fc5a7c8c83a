/*
 * Runs one local servlet for the whole class and drives HttpClientUtil's GET, POST, proxied POST,
 * charset and timeout variants against it. The servlet chooses its behaviour from the request
 * path: /status answers 503, /slow waits one second and then echoes, /body echoes the request
 * body, and /gbk answers in GBK with Chinese text. Any other path echoes the method, the host name
 * and the a and b parameters. Failures are expected as MessageException whose message holds a
 * known fragment.
 */
package com.dorrabex.pafa.util;

import static org.junit.Assert.*;

import com.dorrabex.pafa.LocalServer;
import com.dorrabex.pafa.exceptions.MessageException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.util.IO;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * J1, J2: HTTP GET and POST against a local handler, which also acts as the proxy.
 */
public class HttpClientUtilTest {

	/**
	 * The server is started once in start and stopped in stop, and url holds its base address for
	 * every test.
	 */
	private static Server server;
	private static String url;

	@BeforeClass
	public static void start() throws Exception {
		server = LocalServer.start(new HttpServlet() {
			protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
				String path = req.getRequestURI();
				if (path.equals("/status")) {
					resp.setStatus(503);
					return;
				}
				if (path.equals("/slow")) {
					try {
						// The one-second sleep is longer than the 200 timeouts used below, so
						// those calls are expected to time out.
						Thread.sleep(1000);
					} catch (InterruptedException e) {
					}
				}
				// The charset is set before getWriter is called, because a servlet response
				// ignores it once the writer exists.
				resp.setCharacterEncoding(path.equals("/gbk") ? "GBK" : "UTF-8");
				if (path.equals("/body")) {
					resp.getWriter().write(IO.toString(req.getInputStream(), "UTF-8"));
				} else {
					// getServerName reports the host the client asked for, which lets the proxy
					// test tell the target host apart from localhost.
					resp.getWriter().write(req.getMethod() + ":" + req.getServerName() + ":" + req.getParameter("a")
							+ ":" + req.getParameter("b") + (path.equals("/gbk") ? ":中文" : ""));
				}
			}
		});
		url = LocalServer.url(server);
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	private static Map<String, String> params(String a, String b) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("a", a);
		params.put("b", b);
		return params;
	}

	/**
	 * Passes only if the call throws MessageException containing the fragment; fail() throws
	 * AssertionError, which is not caught here, so a call that returns normally fails the test.
	 */
	private static void assertFails(String message, Runnable call) {
		try {
			call.run();
			fail();
		} catch (MessageException e) {
			assertTrue(e.getMessage(), e.getMessage().contains(message));
		}
	}

	@Test
	public void getWithQueryParameters() {
		assertEquals("GET:localhost:1:two", HttpClientUtil.httpGet(url + "/echo", params("1", "two")));
		// With null parameters, getParameter gives null for both a and b, hence the two "null"
		// parts.
		assertEquals("GET:localhost:null:null:中文", HttpClientUtil.httpGet(url + "/gbk", null, "GBK"));
	}

	@Test
	public void postFormBodyAndProxy() {
		assertEquals("POST:localhost:x:y", HttpClientUtil.httpPost(url + "/echo", params("x", "y")));
		assertEquals("{\"k\":\"v\"}", HttpClientUtil.httpPost(url + "/body", "{\"k\":\"v\"}"));
		int port = server.getURI().getPort();
		// The request for remote.example is sent to the local server acting as proxy, so the
		// echoed host is remote.example and that name is never reached directly.
		assertEquals("POST:remote.example:p:q", HttpClientUtil.httpPostProxy("http://remote.example/echo",
				params("p", "q"), "localhost", port));
	}

	@Test
	public void failuresRaiseMessageException() {
		assertFails("status:503", () -> HttpClientUtil.httpGet(url + "/status", null));
		assertFails("status:503", () -> HttpClientUtil.httpPost(url + "/status", "x"));
		// An empty charset is rejected with its own message for both GET and POST.
		assertFails("编码格式为空", () -> HttpClientUtil.httpGet(url + "/echo", null, ""));
		assertFails("编码格式为空", () -> HttpClientUtil.httpPost(url + "/echo", "x", ""));
		// A 200 timeout runs out before the one-second sleep ends.
		assertFails("timed out", () -> HttpClientUtil.httpGet(url + "/slow", null, 200));
		assertFails("timed out", () -> HttpClientUtil.httpPost(url + "/slow", params("1", "2"), 200));
	}
}
