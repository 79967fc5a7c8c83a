/*
 * Abstract DTO with a plan code and a source type, combined into one key string.
 */
package com.dorrabex.pafa.app.dto;

public abstract class ActivationKey extends BaseDomain {
	public static String PolicyCard="policyCard";
	public static String AgentSource="agentSource";
	public static String NetSale="netSale";
	private String planCode;
	private String sourceType;
	public String getSourceType() {
		return sourceType;
	}
	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}
	public String getPlanCode() {
		return planCode;
	}
	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getActivationKey()
	{
		// This is plain concatenation, so planCode "P01" and sourceType "netSale" give
		// "P01netSale". A null part appears as the text null.
		return this.getPlanCode()+this.getSourceType();
	}
}
