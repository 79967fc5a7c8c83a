/*
 * Holds a statement id, a current object and a multi flag together for one search.
 */
package com.dorrabex.pafa.app.dto;

import java.io.Serializable;

/**
 * 功能描述: <br>
 * 聚合查询DTO<br>
 */
public class AggregatedSearchDTO extends BaseDomain implements Serializable {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 8593906369367253997L;
	/**
	 * statementId
	 */
	private String statementId;
	/**
	 * currentObject
	 */
	private Object currentObject;
	/**
	 * multi
	 */
	private boolean multi;

	/**
	 * Leaves statementId and currentObject null and multi false until the setters run.
	 */
	public AggregatedSearchDTO() {
		super();
	}
	
	public AggregatedSearchDTO(String statementId, Object currentObject, boolean multi) {
		super();
		this.statementId = statementId;
		this.currentObject = currentObject;
		this.multi = multi;
	}

	/**
	 * currentObject is typed as Object, so serializing this DTO succeeds only when that object is
	 * itself serializable or null.
	 */
	public Object getCurrentObject() {
		return currentObject;
	}

	public void setCurrentObject(Object currentObject) {
		this.currentObject = currentObject;
	}

	public String getStatementId() {
		return statementId;
	}

	public void setStatementId(String statementId) {
		this.statementId = statementId;
	}

	public boolean isMulti() {
		return multi;
	}

	public void setMulti(boolean multi) {
		this.multi = multi;
	}
	
}
