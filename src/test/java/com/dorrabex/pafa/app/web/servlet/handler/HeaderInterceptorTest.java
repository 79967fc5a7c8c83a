/*
 * Posts to the example server with a chosen Host header and checks two cases: an allowed host gets
 * the controller's reply, and any other host gets an error JSON listing the allowed hosts. It then
 * calls the exception resolver directly with a proxy response, to check what the resolver writes
 * and returns.
 */
package com.dorrabex.pafa.app.web.servlet.handler;

import static org.junit.Assert.*;

import com.dorrabex.pafa.LocalServer;
import com.dorrabex.pafa.app.web.controller.OverallExceptionResolver;
import com.dorrabex.pafa.example.ExampleServer;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.eclipse.jetty.server.Server;
import org.junit.Test;

/**
 * J11: host-name check; J10: the refusal, thrown outside AbstractJsonController, is answered as
 * error JSON by OverallExceptionResolver.
 */
public class HeaderInterceptorTest {

	private static String post(String url, String host) throws Exception {
		PostMethod post = new PostMethod(url);
		// Sets the virtual host, so the Host header differs from the address actually connected
		// to.
		post.getParams().setVirtualHost(host);
		post.addParameter("jsondata", "{\"name\":\"Ann\"}");
		new HttpClient().executeMethod(post);
		return post.getResponseBodyAsString();
	}

	@Test
	public void allowsListedHostsAndRefusesOthers() throws Exception {
		Server server = ExampleServer.start(0);
		try {
			String url = LocalServer.url(server) + "/greeting.do";
			assertEquals("{\"data\":[\"Hello, Ann\"],\"success\":true}", post(url, "localhost"));
			assertEquals("{\"message\":\"请使用合法的域名访问系统:localhost,127.0.0.1\",\"success\":false}",
					post(url, "other.example"));
		} finally {
			server.stop();
		}
	}

	@Test
	public void resolverMarksTheExceptionResolved() {
		StringWriter body = new StringWriter();
		// A dynamic proxy implements HttpServletResponse: getWriter returns a writer onto body,
		// and every other method returns null.
		HttpServletResponse response = (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { HttpServletResponse.class },
				(proxy, method, args) -> "getWriter".equals(method.getName()) ? new PrintWriter(body) : null);
		// A non-null result marks the exception as handled; request and handler may be null here.
		assertNotNull(new OverallExceptionResolver().resolveException(null, response, null, new RuntimeException("boom")));
		// The exception's message becomes the message of the error JSON.
		assertEquals("{\"message\":\"boom\",\"success\":false}", body.toString());
	}
}
