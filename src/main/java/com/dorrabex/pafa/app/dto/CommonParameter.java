package com.dorrabex.pafa.app.dto;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 功能描述: <br>
 * 共用参数文件<br>
 */
public class CommonParameter extends BaseDomain {
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1418440574913506116L;
	private String departmentCode;
	private String collectionCode;
	private String collectionName;
	private String valueCode;
	private String valueChineseName;
	private String valueChineseAbbrName;
	private String valueEnglishName;
	private String valueEnglishAbbrName;
	private Date effectiveDate;
	private Date invalidateDate;
	private BigDecimal displayNo;
	private String remark;
	/**
	 * @return the departmentCode
	 */
	public String getDepartmentCode() {
		return departmentCode;
	}
	/**
	 * @param departmentCode the departmentCode to set
	 */
	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}
	/**
	 * @return the collectionCode
	 */
	public String getCollectionCode() {
		return collectionCode;
	}
	/**
	 * @param collectionCode the collectionCode to set
	 */
	public void setCollectionCode(String collectionCode) {
		this.collectionCode = collectionCode;
	}
	/**
	 * @return the collectionName
	 */
	public String getCollectionName() {
		return collectionName;
	}
	/**
	 * @param collectionName the collectionName to set
	 */
	public void setCollectionName(String collectionName) {
		this.collectionName = collectionName;
	}
	/**
	 * @return the valueCode
	 */
	public String getValueCode() {
		return valueCode;
	}
	/**
	 * @param valueCode the valueCode to set
	 */
	public void setValueCode(String valueCode) {
		this.valueCode = valueCode;
	}
	/**
	 * @return the valueChineseName
	 */
	public String getValueChineseName() {
		return valueChineseName;
	}
	/**
	 * @param valueChineseName the valueChineseName to set
	 */
	public void setValueChineseName(String valueChineseName) {
		this.valueChineseName = valueChineseName;
	}
	/**
	 * @return the valueChineseAbbrName
	 */
	public String getValueChineseAbbrName() {
		return valueChineseAbbrName;
	}
	/**
	 * @param valueChineseAbbrName the valueChineseAbbrName to set
	 */
	public void setValueChineseAbbrName(String valueChineseAbbrName) {
		this.valueChineseAbbrName = valueChineseAbbrName;
	}
	/**
	 * @return the valueEnglishName
	 */
	public String getValueEnglishName() {
		return valueEnglishName;
	}
	/**
	 * @param valueEnglishName the valueEnglishName to set
	 */
	public void setValueEnglishName(String valueEnglishName) {
		this.valueEnglishName = valueEnglishName;
	}
	/**
	 * @return the valueEnglishAbbrName
	 */
	public String getValueEnglishAbbrName() {
		return valueEnglishAbbrName;
	}
	/**
	 * @param valueEnglishAbbrName the valueEnglishAbbrName to set
	 */
	public void setValueEnglishAbbrName(String valueEnglishAbbrName) {
		this.valueEnglishAbbrName = valueEnglishAbbrName;
	}
	/**
	 * @return the effectiveDate
	 */
	public Date getEffectiveDate() {
		return effectiveDate;
	}
	/**
	 * @param effectiveDate the effectiveDate to set
	 */
	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}
	/**
	 * @return the invalidateDate
	 */
	public Date getInvalidateDate() {
		return invalidateDate;
	}
	/**
	 * @param invalidateDate the invalidateDate to set
	 */
	public void setInvalidateDate(Date invalidateDate) {
		this.invalidateDate = invalidateDate;
	}
	/**
	 * @return the displayNo
	 */
	public BigDecimal getDisplayNo() {
		return displayNo;
	}
	/**
	 * @param displayNo the displayNo to set
	 */
	public void setDisplayNo(BigDecimal displayNo) {
		this.displayNo = displayNo;
	}
	/**
	 * @return the remark
	 */
	public String getRemark() {
		return remark;
	}
	/**
	 * @param remark the remark to set
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	
	
	
}
