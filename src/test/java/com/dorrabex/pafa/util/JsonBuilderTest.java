/*
 * Round-trips a DataRow through JsonBuilder: it is turned into text, then parsed back as one
 * object, as an array of two, and inside a map of lists. The map case uses a fastjson
 * TypeReference, which carries a nested generic type that a Class argument cannot. Empty or null
 * text gives null.
 */
package com.dorrabex.pafa.util;

import static org.junit.Assert.*;

import com.alibaba.fastjson.TypeReference;
import com.dorrabex.pafa.app.dataset.DataRow;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * J4: JSON to and from objects, lists and generic types.
 */
public class JsonBuilderTest {

	@Test
	public void objectsListsAndGenericTypesRoundTrip() {
		DataRow row = new DataRow();
		row.setCode("C7");
		// A non-ASCII name checks that the characters survive the round trip.
		row.setName("名称");
		String json = JsonBuilder.buildJsonParam(row);
		assertEquals("名称", JsonBuilder.parseObject(json, DataRow.class).getName());

		List<DataRow> list = JsonBuilder.parseArray("[" + json + "," + json + "]", DataRow.class);
		assertEquals(2, list.size());
		assertEquals("C7", list.get(1).getCode());

		// The anonymous subclass captures Map<String, List<DataRow>>, so the inner elements are
		// built as DataRow objects.
		Map<String, List<DataRow>> map = JsonBuilder.parseObject("{\"k\":[" + json + "]}",
				new TypeReference<Map<String, List<DataRow>>>() {});
		assertEquals("C7", map.get("k").get(0).getCode());
	}

	@Test
	public void emptyTextGivesNull() {
		assertNull(JsonBuilder.parseObject("", DataRow.class));
		assertNull(JsonBuilder.parseArray(null, DataRow.class));
		assertNull(JsonBuilder.parseObject("", new TypeReference<List<DataRow>>() {}));
	}
}
