/*
 * Calls remote services by serializing a request object to JSON and POSTing it as the single form
 * field "jsondata" through HttpClientUtil, using UTF-8 and the default timeout. The reply is
 * parsed as a TingSrvRsp envelope. Its data string is returned as is or converted with JsonBuilder
 * into T or List<T>. Public overloads without a flag turn logging on, and an empty or unsuccessful
 * reply throws MessageException.
 */
package com.dorrabex.pafa.util;

import com.dorrabex.pafa.exceptions.MessageException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class RemoteUtil {

	private static Logger logger = Logger.getLogger(RemoteUtil.class);

	/**
	 * 远程调用，返回root对象的data
	 * @param url
	 * @param jsondata
	 * @return
	 */
	public static String post(String url, Object jsondata) {
		return post(url, jsondata, true);
	}

	/**
	 * 远程调用，将root对象的data转换为指定的类型T
	 * @param url
	 * @param jsondata
	 * @param className
	 * @return
	 */
	public static <T> T post(String url, Object jsondata, Class<T> className) {
		return post(url, jsondata, className, true);
	}

	/**
	 * 远程调用，将root对象的data转换为指定的List<T>list
	 * @param url
	 * @param jsondata
	 * @param className
	 * @return
	 */
	public static <T> List<T> postForList(String url, Object jsondata, Class<T> className) {
		return postForList(url, jsondata, className, true);
	}

	public static <T> T post(String url, Object jsondata, Class<T> className, boolean log) {
		String rsp = post(url, jsondata, log);
		// A null or empty data field yields null here, not an exception.
		return JsonBuilder.parseObject(rsp, className);
	}

	public static <T> List<T> postForList(String url, Object jsondata, Class<T> className, boolean log) {
		String rsp = post(url, jsondata, log);
		return JsonBuilder.parseArray(rsp, className);
	}

	/**
	 * log controls the info logging of url and payload and the error log for an unsuccessful
	 * reply. A null reply is always logged.
	 */
	private static String post(String url, Object jsondata, boolean log) {
		Map<String, String> params = new HashMap<>();
		String data = JsonBuilder.buildJsonParam(jsondata);
		if (log) {
			logger.info(url);
			logger.info(data);
		}
		params.put("jsondata", data);
		String rsltString = HttpClientUtil.httpPost(url, params);
		TingSrvRsp rsp = JsonBuilder.parseObject(rsltString, TingSrvRsp.class);
		// rsp is null when the response body is empty, because JsonBuilder returns null for empty
		// text.
		if (rsp == null) {
			logger.error("url=" + url + ",data=" + data);
			throw new MessageException("远程调用返回对象为空");
		}
		if (!rsp.isSuccess()) {
			if (log) {
				logger.error("url=" + url + ",data=" + data);
			}
			// The envelope's own message becomes the exception text.
			throw new MessageException(rsp.getMessage());

		}
		return rsp.getData();
	}

}
