/*
 * Checks the rules of the request and response envelopes. ServiceRequest keeps its service id,
 * object and timestamp in one parameter map, and ServiceResponse derives success from its
 * constructor arguments. PriceResponse sets its status through factories and constructors, and
 * ActivationKey joins plan code and source type.
 */
package com.dorrabex.pafa.app.dto;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * J23: request/response envelopes and their rules.
 */
public class ServiceRequestTest {

	@Test
	public void reservedKeysShareTheParameterMap() {
		TimeStamp ts = new TimeStamp();
		ServiceRequest req = new ServiceRequest("svc1", "obj", ts);
		assertEquals("svc1", req.getRequestedServiceID());
		assertEquals("obj", req.getRequestObject());
		assertSame(ts, req.getTimestamp());
		// Setting the reserved parameter changes what getRequestedServiceID returns, so both views
		// read the same map entry.
		req.setParameter("REQUESTED_SERVICE_ID", "svc2");
		assertEquals("svc2", req.getRequestedServiceID());
		assertEquals("svc2", req.getParameter("REQUESTED_SERVICE_ID"));
	}

	@Test
	public void serviceResponseSuccessRules() {
		assertTrue(new ServiceResponse(new Object()).isSuccess());
		assertTrue(new ServiceResponse(true).isSuccess());
		assertFalse(new ServiceResponse(null, false, "m").isSuccess());
		// A lone String argument counts as success only when it equals "success"; "ok" does not.
		assertFalse(new ServiceResponse("ok").isSuccess());
		assertTrue(new ServiceResponse("success").isSuccess());
		// Construction with no arguments leaves success false.
		assertFalse(new ServiceResponse().isSuccess());
	}

	@Test
	public void priceResponseFactoriesAndActivationKey() {
		assertTrue(PriceResponse.createSuccess("p").isFound());
		// A null price still has SUCCESS status, but isFound is false.
		assertFalse(PriceResponse.createSuccess(null).isFound());
		assertEquals(PriceResponse.SUCCESS, PriceResponse.createSuccess(null).getStatus());
		PriceResponse fail = PriceResponse.createFail("no price");
		assertEquals(PriceResponse.FAIL, fail.getStatus());
		assertEquals("no price", fail.getMessage());
		assertEquals(PriceResponse.FAIL, new PriceResponse("x").getStatus());
		// The cast picks the Object overload, which gives SUCCESS, whereas the String overload
		// above gives FAIL.
		assertEquals(PriceResponse.SUCCESS, new PriceResponse((Object) 1).getStatus());

		ActivationKey key = new ActivationKey() {};
		key.setPlanCode("P01");
		key.setSourceType(ActivationKey.NetSale);
		// The key is the plan code followed directly by the source type value, with no separator.
		assertEquals("P01netSale", key.getActivationKey());
	}
}
