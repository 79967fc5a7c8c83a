/*
 * Holds one data-set definition, either query text or the ggcode flag, together with the rows
 * loaded for it. getDataRow scans the list in order for an exact code match.
 */
package com.dorrabex.pafa.app.dataset;

import java.util.List;

/**
 * 数据集：定义(sql或ggcode)及其数据行
 */
public class DataSet {
	private String sql;
	/**
	 * 为true时数据取自ggcode表
	 */
	private boolean ggcode;
	private List<DataRow> dataRowList;

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public boolean isGgcode() {
		return ggcode;
	}

	public void setGgcode(boolean ggcode) {
		this.ggcode = ggcode;
	}

	public List<DataRow> getDataRowList() {
		return dataRowList;
	}

	public void setDataRowList(List<DataRow> dataRowList) {
		this.dataRowList = dataRowList;
	}

	/**
	 * 取该代码的行，不存在返回null
	 */
	public DataRow getDataRow(String code) {
		// A null list behaves as empty, so the loop ends at once and null is returned. When codes
		// repeat, the first matching row wins.
		for (int i = 0; dataRowList != null && i < dataRowList.size(); i++) {
			DataRow row = dataRowList.get(i);
			// Rows with a null code are skipped. A null argument never matches, because equals on
			// a non-null string returns false for null.
			if (row.getCode() != null && row.getCode().equals(code)) {
				return row;
			}
		}
		return null;
	}
}
