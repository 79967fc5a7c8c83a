/*
 * Checks the request log service from the common application context: it creates ids, stores an
 * entry, updates its status and result, and reads it back with queryRequestLog. Each test works on
 * a fresh id from createLogId.
 */
package com.dorrabex.pafa.app.biz.service.impl;

import static org.junit.Assert.*;

import com.dorrabex.pafa.app.biz.service.IRequestLogService;
import com.dorrabex.pafa.app.contexton.ApplicationCommonContexton;
import com.dorrabex.pafa.app.dataset.DataRow;
import com.dorrabex.pafa.app.dto.RequestLog;

import java.util.Arrays;

import org.junit.Test;

/**
 * J18: request log, through the common context.
 */
public class RequestLogServiceImplTest {

	private final IRequestLogService service = (IRequestLogService) ApplicationCommonContexton.getBean("requestLogService");

	@Test
	public void logThenReadBack() {
		String id = service.createLogId();
		// Two calls in a row must give different ids.
		assertNotEquals(id, service.createLogId());
		// A code of 5001 characters checks that the JSON column keeps long payloads whole, unlike
		// the result column, which is cut at 2000.
		char[] code = new char[5000];
		Arrays.fill(code, '9');
		DataRow payload = new DataRow();
		payload.setCode("P" + new String(code));
		service.log(id, "quote", "k", "k1", "k2", payload);
		// The result is given with spaces around it and read back as "ok", so the service trims
		// it.
		service.updateRequestResult(id, IRequestLogService.STATUS_SUCCESS, "  ok  ");

		RequestLog log = service.queryRequestLog(id);
		assertEquals("quote", log.getType());
		assertEquals("k", log.getKey());
		assertEquals("k1", log.getKey1());
		assertEquals("k2", log.getKey2());
		// Only the code is set, so the serialized JSON has just that key; the null name and
		// refCode are left out.
		assertEquals("{\"code\":\"P" + new String(code) + "\"}", log.getJson());
		// A success update is stored as status "0".
		assertEquals("0", log.getStatus());
		assertEquals("ok", log.getResult());
	}

	@Test
	public void resultIsCutPast2000AndNullClearsIt() {
		String id = service.createLogId();
		service.log(id, "t", null, null, null, null);
		char[] exact = new char[2000];
		Arrays.fill(exact, 'x');
		// With the spaces the string is 2002 characters, but after trimming it is 2000, so all of
		// it survives without cutting.
		service.updateRequestResult(id, IRequestLogService.STATUS_SUCCESS, " " + new String(exact) + " ");
		assertEquals(2000, service.queryRequestLog(id).getResult().length());

		// 2002 characters with nothing to trim are cut to the first 2000, dropping "yz".
		service.updateRequestResult(id, IRequestLogService.STATUS_ERROR, new String(exact) + "yz");
		assertEquals(new String(exact), service.queryRequestLog(id).getResult());

		// A null result still updates the status, here to "1" for an error.
		service.updateRequestResult(id, IRequestLogService.STATUS_ERROR, null);
		RequestLog log = service.queryRequestLog(id);
		assertEquals("1", log.getStatus());
		// "" is stored; Oracle, and H2 in its Oracle mode, read an empty string back as null
		assertNull(log.getResult());
	}
}
