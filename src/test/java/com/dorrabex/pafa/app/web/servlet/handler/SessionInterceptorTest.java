/*
 * Runs the session interceptor inside a bare servlet on a local server. Its login controller sets
 * the session user only when a user parameter is present, and the test checks preHandle's result,
 * the stored session user and the exception text.
 */
package com.dorrabex.pafa.app.web.servlet.handler;

import static org.junit.Assert.*;

import com.dorrabex.pafa.LocalServer;
import com.dorrabex.pafa.app.web.exception.WebException;
import com.dorrabex.pafa.app.web.util.TicketBeanFactory;
import com.dorrabex.pafa.util.HttpClientUtil;

import java.io.IOException;
import java.util.Collections;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.junit.Test;

/**
 * J12: session check that gives the login controller one chance, with the web tier's sessionAdmin.
 */
public class SessionInterceptorTest {

	@Test
	public void loginControllerSetsTheSessionOrWebException() throws Exception {
		// The interceptor and the login lambda share the sessionAdmin from the ticket bean
		// factory.
		final SessionAdmin admin = (SessionAdmin) new TicketBeanFactory().getBeanFactory().getBean("sessionAdmin");
		final SessionInterceptor interceptor = new SessionInterceptor();
		interceptor.setSessionAdmin(admin);
		// The login controller returns no view and sets the session only when a user parameter is
		// given.
		interceptor.setLoginController((request, response) -> {
			if (request.getParameter("user") != null) {
				admin.setSession(request, request.getParameter("user"));
			}
			return null;
		});
		Server server = LocalServer.start(new HttpServlet() {
			protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
				try {
					// Writes preHandle's result and the sessionUser attribute joined by a colon,
					// so one response shows both.
					resp.getWriter().write(interceptor.preHandle(req, resp, null) + ":" + req.getSession().getAttribute("sessionUser"));
				} catch (WebException e) {
					resp.getWriter().write(e.getMessage());
				}
			}
		});
		try {
			String url = LocalServer.url(server);
			// With user=ann the login controller sets the session, so preHandle returns true and
			// the attribute holds "ann".
			assertEquals("true:ann", HttpClientUtil.httpGet(url, Collections.singletonMap("user", "ann")));
			// Without the parameter no session user is set, so preHandle throws WebException and
			// its message becomes the reply.
			assertEquals("Session Processing Error!", HttpClientUtil.httpGet(url, null));
		} finally {
			server.stop();
		}
	}
}
