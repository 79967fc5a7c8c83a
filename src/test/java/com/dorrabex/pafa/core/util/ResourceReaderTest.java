/*
 * Exercises resource reading by path. A classpath: prefix, a bare name with or without a leading
 * slash, a file: prefix and a plain file path all yield the same bytes. Servlet-context reads look
 * under the web app's WEB-INF. A missing resource comes back as an empty array rather than an
 * exception, while a blank path raises MessageException.
 */
package com.dorrabex.pafa.core.util;

import static org.junit.Assert.*;

import com.dorrabex.pafa.exceptions.MessageException;

import java.io.File;
import java.io.FileOutputStream;

import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.Test;

/**
 * J21: a resource from the class path, a file, the class loader or a web app's WEB-INF.
 */
public class ResourceReaderTest {

	@Test
	public void readsFromEachRoute() throws Exception {
		assertEquals("Hello $name", new String(ResourceReader.readResource("classpath:hello.vm"), "UTF-8"));
		assertEquals("Hello $name", new String(ResourceReader.readResource("hello.vm"), "UTF-8"));
		assertEquals("Hello $name", new String(ResourceReader.readResource("/hello.vm"), "UTF-8"));
		// A temporary file gives the two file routes known content, and deleteOnExit removes it
		// when the JVM ends.
		File file = File.createTempFile("j21", ".txt");
		file.deleteOnExit();
		FileOutputStream out = new FileOutputStream(file);
		out.write("file body".getBytes("UTF-8"));
		// The stream is closed before reading, so the bytes are on disk when the file is read.
		out.close();
		assertEquals("file body", new String(ResourceReader.readResource("file:" + file.getPath()), "UTF-8"));
		assertEquals("file body", new String(ResourceReader.readResource(file.getPath()), "UTF-8"));
	}

	@Test
	public void readsFromWebInf() throws Exception {
		ServletContextHandler context = new ServletContextHandler();
		// The resource base is the example folder on the test class path, so its WEB-INF holds
		// example-servlet.xml.
		context.setResourceBase(getClass().getResource("/example").toExternalForm());
		byte[] xml = ResourceReader.readServletResource("web-inf/example-servlet.xml", context.getServletContext());
		assertTrue(new String(xml, "UTF-8").contains("greetingController"));
		// A lower-case web-inf prefix, a leading slash and a bare name all resolve to the same
		// file.
		assertArrayEquals(xml, ResourceReader.readServletResource("/example-servlet.xml", context.getServletContext()));
		assertArrayEquals(xml, ResourceReader.readServletResource("example-servlet.xml", context.getServletContext()));
		// log4j.properties sits in the example folder itself, not under WEB-INF, so an empty array
		// shows the lookup is confined to WEB-INF.
		assertEquals(0, ResourceReader.readServletResource("log4j.properties", context.getServletContext()).length);
	}

	@Test
	public void missingGivesEmptyAndBlankPathThrows() {
		assertEquals(0, ResourceReader.readResource("classpath:no/such.txt").length);
		assertEquals(0, ResourceReader.readResource("file:/no/such.txt").length);
		try {
			// A single space counts as blank.
			ResourceReader.readResource(" ");
			fail();
		} catch (MessageException e) {
			assertEquals("Resource path cannot be empty.", e.getMessage());
		}
	}
}
