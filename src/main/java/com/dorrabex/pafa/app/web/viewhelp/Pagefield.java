/*
 * Plain bean read by PageFieldUtil.parsePageField, which walks the name, format, attribute and
 * type lists in step and puts each built field in place of the next "$" in fieldHtml.
 */
package com.dorrabex.pafa.app.web.viewhelp;

/**
 * 页面字段定义，各列表以"~"分隔，fieldType每位数字为一个字段的类型
 */
public class Pagefield {
	private String fieldName;
	/**
	 * Per-field option spec such as "$Tsex", which names where a choice field takes its options
	 * from.
	 */
	private String fieldFormart;
	private String fieldAttr;
	private String fieldType;
	private String fieldHtml;

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getFieldFormart() {
		return fieldFormart;
	}

	public void setFieldFormart(String fieldFormart) {
		this.fieldFormart = fieldFormart;
	}

	public String getFieldAttr() {
		return fieldAttr;
	}

	public void setFieldAttr(String fieldAttr) {
		this.fieldAttr = fieldAttr;
	}

	public String getFieldType() {
		return fieldType;
	}

	public void setFieldType(String fieldType) {
		this.fieldType = fieldType;
	}

	public String getFieldHtml() {
		return fieldHtml;
	}

	public void setFieldHtml(String fieldHtml) {
		this.fieldHtml = fieldHtml;
	}
}
