/*
 * Implements the request log on top of IBaseDaoT, mapping each operation to one named statement in
 * the t_request_log namespace. log packs its arguments into a map keyed id, type, key, key1, key2
 * and json, where json is the object passed through JsonBuilder.buildJsonParam.
 */
package com.dorrabex.pafa.app.biz.service.impl;

import com.dorrabex.pafa.app.biz.service.IRequestLogService;
import com.dorrabex.pafa.app.dto.RequestLog;
import com.dorrabex.pafa.app.persistence.dao.iface.IBaseDaoT;
import com.dorrabex.pafa.util.JsonBuilder;

import java.util.HashMap;
import java.util.Map;

public class RequestLogServiceImpl implements IRequestLogService {

	private IBaseDaoT baseDao;
	public void setBaseDao(IBaseDaoT baseDao) {
		this.baseDao = baseDao;
	}
	
	@Override
	public RequestLog queryRequestLog(String id) {
		return (RequestLog) baseDao.queryForObject("t_request_log.getByid", id);
	}

	@Override
	public void log(String id, String type, String key, String key1,
			String key2, Object object) {
		Map map=new HashMap();
		map.put("id", id);
		// The interface calls this argument rtype, but the insert statement receives it under the
		// key type.
		map.put("type", type);
		map.put("key", key);
		map.put("key1", key1);
		map.put("key2", key2);
		map.put("json", JsonBuilder.buildJsonParam(object));
		baseDao.insert("t_request_log.insert", map);
	}


	@Override
	public String createLogId() {
		return (String)baseDao.queryForObject("t_request_log.createId", null);
	}

	@Override
	public void updateRequestResult(String id, String status, String result) {
		Map map = new HashMap();
		map.put("id", id);
		map.put("status", status);
		// A null result is stored as an empty string. Any other result is trimmed and cut to its
		// first 2000 characters, so a 2500-character result keeps characters 0 to 1999 of the
		// trimmed text.
		String rslt = "";
		if (null == result){
			rslt = "";
		} else {
			if (result.trim().length() > 2000) {
				rslt = result.trim().substring(0, 2000);
			} else {
				rslt = result.trim();
			}			
		}

		map.put("result", rslt);
		baseDao.update("t_request_log.updateRequestResult", map);
	}


}
