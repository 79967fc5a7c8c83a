/*
 * Starts the example server once for the class on a free port and posts the form field jsondata to
 * /greeting.do through HttpClientUtil. It checks the exact JSON text sent back on success and for
 * each kind of input error, and checks the timing line the dispatcher servlet logs.
 */
package com.dorrabex.pafa.app.web;

import static org.junit.Assert.*;

import com.dorrabex.pafa.LocalServer;
import com.dorrabex.pafa.app.web.servlet.DispatcherServlet;
import com.dorrabex.pafa.example.ExampleServer;
import com.dorrabex.pafa.util.HttpClientUtil;

import java.io.StringWriter;
import java.util.Collections;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.eclipse.jetty.server.Server;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * J8: the example's JSON controller, served by the project's DispatcherServlet.
 */
public class AbstractJsonControllerTest {

	private static Server server;
	private static String url;

	@BeforeClass
	public static void start() throws Exception {
		// Port 0 makes the server bind any free port; the real one is read back through
		// LocalServer.url.
		server = ExampleServer.start(0);
		url = LocalServer.url(server) + "/greeting.do";
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	private static String call(String jsondata) {
		return HttpClientUtil.httpPost(url, Collections.singletonMap("jsondata", jsondata));
	}

	@Test
	public void answersTheResultAsJsonAndLogsTheTime() throws Exception {
		StringWriter log = new StringWriter();
		// Captures the dispatcher's log4j output in memory so the test can search it.
		Logger.getLogger(DispatcherServlet.class).addAppender(new WriterAppender(new SimpleLayout(), log));
		// "Ann, Bob" gives one greeting per comma-separated name, without the spaces.
		assertEquals("{\"data\":[\"Hello, Ann\",\"Hello, Bob\"],\"success\":true}", call("{\"name\":\"Ann, Bob\"}"));
		// the reply is complete before DispatcherServlet logs, so wait for the line
		for (int i = 0; i < 100 && !log.toString().contains("[WEB-CONTROLLER]"); i++) {
			// Up to 100 waits of 20 ms, about two seconds, before the assertion below is tried.
			Thread.sleep(20);
		}
		// The expected text stops before the elapsed time, which varies from run to run.
		assertTrue(log.toString(), log.toString().contains("[WEB-CONTROLLER] requestUri= /greeting.do null executetime= "));
	}

	@Test
	public void answersErrorsAsErrorJson() {
		// An empty field, an object without name, and malformed JSON each give success false with
		// a message; for the parser error only the start of the message is checked.
		assertEquals("{\"message\":\"jsondata为空\",\"success\":false}", call(""));
		assertEquals("{\"message\":\"name为空\",\"success\":false}", call("{}"));
		assertTrue(call("{bad").startsWith("{\"message\":\"expect ':'"));
	}
}
