package com.dorrabex.pafa.example;

import com.dorrabex.pafa.app.web.servlet.DispatcherServlet;

import java.net.InetSocketAddress;

import org.apache.log4j.PropertyConfigurator;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

/**
 * The example: Jetty, standing in for the servlet container, serves the project's DispatcherServlet
 * on localhost; it loads /WEB-INF/example-servlet.xml from the example folder.
 */
public class ExampleServer {

	public static Server start(int port) throws Exception {
		Server server = new Server(new InetSocketAddress("localhost", port));
		ServletContextHandler context = new ServletContextHandler();
		context.setResourceBase(ExampleServer.class.getResource("/example").toExternalForm());
		context.addServlet(new ServletHolder("example", new DispatcherServlet()), "*.do");
		server.setHandler(context);
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		PropertyConfigurator.configure(ExampleServer.class.getResource("/example/log4j.properties"));
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).join();
	}
}
