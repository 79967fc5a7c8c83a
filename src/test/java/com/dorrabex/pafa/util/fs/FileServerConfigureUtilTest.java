/*
 * Reads file-server settings from fileserver.properties on the test class path: each getter
 * returns a fixed entry, getValueByKey returns any key, and an absent key raises MessageException
 * naming it.
 */
package com.dorrabex.pafa.util.fs;

import static org.junit.Assert.*;

import com.dorrabex.pafa.exceptions.MessageException;

import org.junit.Test;

/**
 * J7: file-server settings from fileserver.properties.
 */
public class FileServerConfigureUtilTest {

	@Test
	public void settingsAndAMissingKey() {
		assertEquals("http://localhost:8080/fileserver/view", FileServerConfigureUtil.getViewUrl());
		assertEquals("http://localhost:8080/fileserver/upload", FileServerConfigureUtil.getUploadUrl());
		assertEquals("image", FileServerConfigureUtil.getImageId());
		assertEquals("/tmp", FileServerConfigureUtil.getTempPath());
		// The password is only checked for presence, so its value is not tied to the test.
		assertNotNull(FileServerConfigureUtil.getPassword());
		assertEquals("http://localhost:8080", FileServerConfigureUtil.getValueByKey("share.domain.url"));
		try {
			FileServerConfigureUtil.getValueByKey("no.such.key");
			fail();
		} catch (MessageException e) {
			// The message joins the file name, a fixed text and the missing key.
			assertEquals("fileserver.properties中未配置no.such.key", e.getMessage());
		}
	}
}
