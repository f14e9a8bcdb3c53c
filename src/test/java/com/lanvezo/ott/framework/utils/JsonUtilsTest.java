/*
 * Tests the JSON checking, reply conversion and bean copying helpers. REPLY puts different values
 * in its header and body, so each assert shows which part a value came from.
 */
package com.lanvezo.ott.framework.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lanvezo.ott.framework.beans.BesTVHttpResult;
import com.lanvezo.ott.framework.beans.BesTVResult;
import com.lanvezo.ott.framework.beans.JsonResult;
import com.lanvezo.ott.framework.proxy.authen.AuthResult;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilsTest {

	/**
	 * The header holds RC 2 and RM ok; the body holds RetCode 7 and ResultMsg filled.
	 */
	static final String REPLY = "{\"Response\":{\"Header\":{\"RC\":2,\"RM\":\"ok\"},"
			+ "\"Body\":{\"RetCode\":7,\"ResultMsg\":\"filled\"}}}";

	@Test
	public void checkJsonValidReadsHeaderAndBody() throws Exception {
		// A full reply is valid, complete and OK. It takes RC and RM from the header and keeps the
		// Body as a JSONObject.
		JsonResult full = JsonUtils.checkJsonValid(REPLY);
		assertTrue(full.isValid() && full.isCompleted() && full.isRetOK());
		assertEquals(2, full.getRetCode());
		assertEquals("ok", full.getRetMsg());
		assertEquals(7, ((JSONObject) full.getObj()).getInt("RetCode"));

		// Without a Header the text is still valid JSON but not complete; retCode keeps its -1
		// default and retMsg carries the exception text.
		JsonResult noHeader = JsonUtils.checkJsonValid("{\"Response\":{}}");
		assertTrue(noHeader.isValid());
		assertFalse(noHeader.isCompleted() || noHeader.isRetOK());
		assertEquals(-1, noHeader.getRetCode());
		assertTrue(noHeader.getRetMsg(), noHeader.getRetMsg().contains("No value for Header"));

		// Text that does not parse is marked invalid, and retMsg names the exception.
		JsonResult notJson = JsonUtils.checkJsonValid("not json");
		assertFalse(notJson.isValid());
		assertTrue(notJson.getRetMsg().contains("JSONException"));
	}

	@Test
	public void convertTakesTheReplyOfHttpCodeZeroOnly() {
		BesTVHttpResult http = new BesTVHttpResult();
		http.setResultMsg("http");
		http.setJsonResult(JsonUtils.checkJsonValid(REPLY));
		BesTVResult target = new BesTVResult();
		BesTVResult result = new BesTVResult();
		// For HTTP code 0, retCode is that 0, resultCode and resultMsg come from the header (2 and
		// ok), and the target, filled from the body with 7 and filled, becomes the result object.
		http.setResultCode(0);
		result.convert(http, target);
		assertEquals(0, result.getRetCode());
		assertEquals(2, result.getResultCode());
		assertEquals("ok", result.getResultMsg());
		assertSame(target, result.getResultObj());
		assertSame(http, result.getHttpResult());
		assertEquals(7, target.getRetCode());
		assertEquals("filled", target.getResultMsg());

		// Any other HTTP code, here 404, goes into both retCode and resultCode with the HTTP
		// message, and no result object is set.
		http.setResultCode(404);
		result = new BesTVResult();
		result.convert(http, new BesTVResult());
		assertEquals(404, result.getRetCode());
		assertEquals(404, result.getResultCode());
		assertEquals("http", result.getResultMsg());
		assertNull(result.getResultObj());

		// A null reply leaves retCode at -1.
		result.convert(null, null);
		assertEquals(-1, result.getRetCode());
	}

	@Test
	public void jsonRoundTrips() {
		AuthResult auth = new AuthResult();
		auth.setReturnCode(3);
		auth.setPlayURL("http://localhost/play");
		// A round trip keeps the return code and play URL, and getPlayURLs returns that one URL as
		// a list.
		AuthResult back = JsonUtils.ObjFromJson(JsonUtils.ObjToJson(auth), AuthResult.class);
		assertEquals(3, back.getReturnCode());
		assertEquals("http://localhost/play", back.getPlayURL());
		assertEquals(Arrays.asList("http://localhost/play"), back.getPlayURLs());
		assertEquals(Integer.valueOf(5), JsonUtils.ObjFromJson("5", int.class));
	}

	public static class Bean {
		private String name;
		private boolean active;
		private int count;

		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public boolean isActive() {
			return active;
		}
		public void setActive(boolean active) {
			this.active = active;
		}
		public int getCount() {
			return count;
		}
		public void setCount(int count) {
			this.count = count;
		}
	}

	static Bean bean(String name) {
		Bean bean = new Bean();
		bean.setName(name);
		bean.setActive(true);
		bean.setCount(4);
		return bean;
	}

	@Test
	public void beanCopySkipsTheExceptions() throws Exception {
		Bean copy = new Bean();
		// Names in the exception array are skipped, so count keeps its default 0 while name and
		// active are copied.
		BeanUtils.copyBean(bean("a"), copy, new String[] { "count" });
		assertEquals("a", copy.getName());
		assertTrue(copy.isActive());
		assertEquals(0, copy.getCount());

		List<Bean> copies = new ArrayList<Bean>();
		// copyList makes a new Bean for each source item, in order; a null exception array copies
		// every property.
		BeanUtils.copyList(Arrays.asList(bean("x"), bean("y")), copies, Bean.class, null);
		assertEquals("y", copies.get(1).getName());
		assertEquals(4, copies.get(1).getCount());
	}
}
