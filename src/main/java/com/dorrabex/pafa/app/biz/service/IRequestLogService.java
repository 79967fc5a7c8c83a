/*
 * Declares a request log. A caller gets an id from createLogId, records a request under it with
 * log, and sets its status and result with updateRequestResult; queryRequestLog reads the entry
 * back.
 */
package com.dorrabex.pafa.app.biz.service;

import com.dorrabex.pafa.app.dto.RequestLog;

public interface IRequestLogService {
	
	public final static String STATUS_SUCCESS = "0";
	public final static String STATUS_ERROR = "1";
	
	public void log(String id,String rtype,String key,String key1,String key2,Object object);
	
	public String createLogId();
	
	public void updateRequestResult(String id,String status,String result);
	
	public RequestLog queryRequestLog(String id);
	
}
