/*
 * Serializable base for transfer objects; it adds no fields or behaviour.
 */
package com.dorrabex.pafa.app.dto;

import java.io.Serializable;

/**
 * DTO基类
 */
public abstract class BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;
}
