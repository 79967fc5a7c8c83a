/*
 * Tests start a server with start, read its base address with url, and must stop the returned
 * Server themselves.
 */
package com.dorrabex.pafa;

import java.net.InetSocketAddress;

import javax.servlet.http.HttpServlet;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

/**
 * Test helper: Jetty on a free localhost port, serving one servlet with sessions.
 */
public class LocalServer {

	public static Server start(HttpServlet servlet) throws Exception {
		// Port 0 makes the system bind any free port, so repeated runs do not collide on a fixed
		// port.
		Server server = new Server(new InetSocketAddress("localhost", 0));
		ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
		context.addServlet(new ServletHolder(servlet), "/*");
		server.setHandler(context);
		server.start();
		return server;
	}

	public static String url(Server server) {
		// Reads the port actually bound, which is known only after start, from the single
		// connector built from that address.
		return "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
	}
}
