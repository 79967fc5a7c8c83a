/*
 * Thin wrappers around fastjson that turn JSON text into an object or a list (by Class or
 * TypeReference) and turn an object into JSON text. Each parse method returns null for empty text
 * instead of calling the parser, and callers that parse a remote reply rely on that.
 */
package com.dorrabex.pafa.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.List;

public class JsonBuilder {

    /**
     * 将json 转换为 类
     */
    public static <T> T parseObject(String text, Class<T> className) {
        if (StringUtil.isEmpty(text)) {
            return null;
        }
        return JSON.parseObject(text,className);
    }


    /**
     * json 字符串 转换为 list
     */
    public static <T> List<T> parseArray(String text, Class<T> className) {
        if (StringUtil.isEmpty(text)) {
            return null;
        }
        return JSON.parseArray(text, className);
    }
/**
 * 对象转 json 字符串
 */
public static String buildJsonParam(Object param) {
   // Serializes param with fastjson's default settings; RemoteUtil uses the result as the value of
   // its "jsondata" form field.
   return JSON.toJSONString(param);
}

	/**
	 *将json 转换为 类
	 */
	public static <T> T parseObject(String text, TypeReference<T> className) {
		if (StringUtil.isEmpty(text)) {
			return null;
		}
		return JSON.parseObject(text,className);
	}

}
