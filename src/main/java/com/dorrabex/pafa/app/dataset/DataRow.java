/*
 * Mutable holder for one row, with no validation. DataSet.getDataRow finds a row by its code, and
 * the tests build rows like this as option lists, with the code as value and the name as label.
 */
package com.dorrabex.pafa.app.dataset;

/**
 * 数据集中的一行：代码、名称、参考代码
 */
public class DataRow {
	private String code;
	private String name;
	private String refCode;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRefCode() {
		return refCode;
	}

	public void setRefCode(String refCode) {
		this.refCode = refCode;
	}
}
