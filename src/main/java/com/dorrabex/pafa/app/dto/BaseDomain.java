/*
 * Serializable base for domain objects such as RequestLog; it adds no state.
 */
package com.dorrabex.pafa.app.dto;

import java.io.Serializable;

/**
 * 领域对象基类
 */
public abstract class BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
