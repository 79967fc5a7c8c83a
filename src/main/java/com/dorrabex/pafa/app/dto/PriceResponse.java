/*
 * Result wrapper with a status of success or fail, a message, a data payload and a found flag.
 */
package com.dorrabex.pafa.app.dto;

public class PriceResponse
{
	public static String FAIL = "fail";
	public static String SUCCESS= "success";
	private String status;
	private String message;
	private Object data;
	private boolean found;
	/**
	 * found is true only when data is non-null, so a success that carries no data reads as not
	 * found.
	 */
	public static PriceResponse createSuccess(Object data)
	{
		PriceResponse rsp = new PriceResponse();
		rsp.setData(data);
		rsp.setStatus(SUCCESS);
		if (data==null)
		{
			rsp.setFound(false);
		}
		else
		{
			rsp.setFound(true);
		}
		return rsp;
	}
	
	/**
	 * found is left at its default of false.
	 */
	public static PriceResponse createFail(String msg)
	{
		PriceResponse rsp = new PriceResponse();
		rsp.setMessage(msg);
		rsp.setStatus(FAIL);
		return rsp;
	}
	
	/**
	 * Unlike createSuccess, the constructors leave found false even when data is present. A
	 * literal null argument resolves to the more specific String constructor, which gives a fail
	 * status.
	 */
	public PriceResponse(Object data)
	{
		this.data=data;
		this.status=SUCCESS;
	}
	public PriceResponse(String message)
	{
		this.message=message;
		this.status=FAIL;
	}

	public boolean isFound() {
		return found;
	}

	public void setFound(boolean found) {
		this.found = found;
	}
	
	public Object getData() {
		return data;
	}
	
	public void setData(Object data) {
		this.data = data;
	}

	public PriceResponse()
	{		
	}
	
	public String getStatus()
	{
		return status;
	}
	
	public void setStatus(String status)
	{
		this.status=status;
	}
	public String getMessage()
	{
		return message;
	}
    public void setMessage(String message)
    {
    	this.message=message;
    }
}
