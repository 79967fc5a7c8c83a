/*
 * Gives business objects an injected DAO and a helper that reads the current time through it.
 * setBaseDao must run before getSysdate, or the call fails on a null DAO.
 */
package com.dorrabex.pafa.app.biz.bo.impl;

import com.dorrabex.pafa.app.persistence.dao.iface.IBaseDaoT;

import java.util.Date;

public abstract class AbstractBoT {
	protected IBaseDaoT baseDao;
	public void setBaseDao(IBaseDaoT baseDao) {
		this.baseDao = baseDao;
	}
	@SuppressWarnings("unchecked")
	public Date getSysdate(){
		return (Date) baseDao.queryForObject("getSysdate", null);
	}
	public IBaseDaoT getBaseDao() {
		return baseDao;
	}
}
