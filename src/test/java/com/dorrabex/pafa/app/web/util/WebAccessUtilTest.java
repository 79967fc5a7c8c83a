/*
 * Runs a servlet that writes WebAccessUtil.getAccessUrl for each request, and checks the URL built
 * for a GET with and without a query string.
 */
package com.dorrabex.pafa.app.web.util;

import static org.junit.Assert.*;

import com.dorrabex.pafa.LocalServer;
import com.dorrabex.pafa.util.HttpClientUtil;

import java.io.IOException;
import java.util.Collections;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.junit.Test;

/**
 * J9: the page's public URL from share.domain.url, the request URI and its query.
 */
public class WebAccessUtilTest {

	@Test
	public void accessUrlWithAndWithoutQuery() throws Exception {
		Server server = LocalServer.start(new HttpServlet() {
			protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
				resp.getWriter().write(WebAccessUtil.getAccessUrl(req));
			}
		});
		try {
			String url = LocalServer.url(server) + "/shop/item.do";
			// Host and port come from the configured base address, not from the local server's
			// random port, while path and query come from the request.
			assertEquals("http://localhost:8080/shop/item.do?id=7", HttpClientUtil.httpGet(url, Collections.singletonMap("id", "7")));
			// Without parameters no "?" is appended.
			assertEquals("http://localhost:8080/shop/item.do", HttpClientUtil.httpGet(url, null));
		} finally {
			server.stop();
		}
	}
}
