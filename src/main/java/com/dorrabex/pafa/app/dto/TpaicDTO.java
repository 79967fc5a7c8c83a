package com.dorrabex.pafa.app.dto;

import java.util.List;

/**
 * Fields are protected and the accessors hand back the stored list and array themselves, so
 * changes made through them affect this object.
 */
public abstract class TpaicDTO extends BaseDomain{
	protected String[] paramStr;
	protected List tpaicList;
	protected String commonParameter;
	protected String withSub;
	protected String commp;
	/**
	 * @return the commp
	 */
	public String getCommp() {
		return commp;
	}
	/**
	 * @param commp the commp to set
	 */
	public void setCommp(String commp) {
		this.commp = commp;
	}
	/**
	 * @return the tpaicList
	 */
	public List getTpaicList() {
		return tpaicList;
	}
	/**
	 * @param tpaicList the tpaicList to set
	 */
	public void setTpaicList(List tpaicList) {
		this.tpaicList = tpaicList;
	}
	/**
	 * @return the paramStr
	 */
	public String[] getParamStr() {
		return paramStr;
	}
	/**
	 * @param paramStr the paramStr to set
	 */
	public void setParamStr(String[] paramStr) {
		this.paramStr = paramStr;
	}
	/**
	 * @return the withSub
	 */
	public String getWithSub() {
		return withSub;
	}
	/**
	 * @param withSub the withSub to set
	 */
	public void setWithSub(String withSub) {
		this.withSub = withSub;
	}
	
	public String getCommonParameter() {
		return commonParameter;
	}

	public void setCommonParameter(String commonParameter) {
		this.commonParameter = commonParameter;
	}
}
