/*
 * Carries a transaction id and a user id for a session. Both start as null and have plain
 * accessors.
 */
package com.dorrabex.pafa.app.dto;

/**
 * 功能描述: <br>
 * Session-DTO<br>
 */
public class SessionDTO extends BaseDTO {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -6366743317952464998L;
	/**
	 * txnId
	 */
	private String txnId = null;
	/**
	 * userId
	 */
	private String userId = null;
	
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userID) {
		this.userId = userID;
	}
	public String getTxnId() {
		return txnId;
	}
	public void setTxnId(String txnId) {
		this.txnId = txnId;
	}

}
