/*
 * Base class for controllers that write JSON straight to the response. Subclasses implement
 * handle, and handleRequestInternal writes the result with WebAccessUtil.writeResponse. On any
 * Throwable it logs the error and writes the message as an error response. Helpers read the
 * jsondata request parameter and parse it with JsonBuilder.
 */
package com.dorrabex.pafa.app.web;

import com.dorrabex.pafa.app.web.util.WebAccessUtil;
import com.dorrabex.pafa.exceptions.MessageException;
import com.dorrabex.pafa.util.JsonBuilder;
import com.dorrabex.pafa.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

/**
 * JSON 请求处理控制器封装类
 *
 */
public abstract class AbstractJsonController extends AbstractViewController {
	
	protected abstract Object handle(HttpServletRequest request,HttpServletResponse response) throws Exception;
	
	protected ModelAndView handleRequestInternal(
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		try {
			Object rslt = handle(request,response);
			WebAccessUtil.writeResponse(response, rslt);
		} catch (Throwable e) {
			logger.error(StringUtil.getThrowableString(e));
			WebAccessUtil.writeErrorResponse(response, e.getMessage());
		}
		// Returning null tells Spring that the response is already written and no view should be
		// rendered.
		return null;
	}
	
	/**
	 * 得到jsondata
	 * @param request
	 * @param checkNull
	 * @return
	 */
	private String getJsondata(HttpServletRequest request,boolean checkNull){
		String jsondata = request.getParameter("jsondata");
		logger.info("jsondata="+jsondata);
		// With checkNull false, an empty or missing jsondata goes to JsonBuilder unchanged. With
		// checkNull true, a MessageException raised here from inside handle reaches the catch
		// above, and its message becomes the error response.
		if(StringUtil.isEmpty(jsondata) && checkNull){
			throw new MessageException("jsondata为空");
		}
		return jsondata;
	}
	

	/**
	 * 根据json字符串加载对象
	 * @param request
	 * @param cname
	 * @param checkNull
	 * @return
	 */
	protected <T> T getJsondataObject(HttpServletRequest request,Class<T> cname,boolean checkNull){
		
		String jsondata = getJsondata(request,checkNull);
		return JsonBuilder.parseObject(jsondata, cname);
	}
	
	/**
	 * 根据json字符串加载对象
	 * @param request
	 * @param checkNull
	 * @return
	 */
	protected Map<String, String> getJsondataMap(HttpServletRequest request,boolean checkNull){
		String jsondata = getJsondata(request,checkNull);
		return JsonBuilder.parseObject(jsondata, HashMap.class);
	}
}
