/*
 * Serializable holder with no fields; the tests show ServiceRequest returns the very instance it
 * was given.
 */
package com.dorrabex.pafa.app.dto;

import java.io.Serializable;

/**
 * ServiceRequest携带的时间戳
 */
public class TimeStamp implements Serializable {

	private static final long serialVersionUID = 1L;
}
