/*
 * A CountDownLatch that also carries one boolean result, false until setResult is called.
 */
package com.dorrabex.pafa.core.concurrent;

import java.util.concurrent.CountDownLatch;

public class RuleCountDownLatch extends CountDownLatch{
	
	private boolean result = false;

	public RuleCountDownLatch(int count) {
		super(count);
	}

	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

}
