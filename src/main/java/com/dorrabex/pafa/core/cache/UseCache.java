/*
 * Sets up five named Ehcache caches when the class loads, each through the get-or-create helper,
 * so a cache that already exists under the same name is reused. Only the extend-point cache has
 * getters and putters here; the other four are only tested for key presence.
 */
package com.dorrabex.pafa.core.cache;

import net.sf.ehcache.Cache;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UseCache {
	protected static final Log logger = LogFactory.getLog(UseCache.class);
	/**
	 * Sizes are maximum in-memory element counts; the caches are eternal, so entries stay until
	 * size eviction.
	 */
	private static Cache extendPointCache = EhcacheManager.create("extendPointCache", 1000);
	private static Cache domainEventCache = EhcacheManager.create("domainEventCache", 1000);
	private static Cache validatorSetCache = EhcacheManager.create("validatorSetCache", 5000);
	private static Cache domainEventByModuleCache = EhcacheManager.create("domainEventByModuleCache", 200);
	private static Cache eventCache = EhcacheManager.create("eventCache", 1000);

	public static String getExtendPointUseValidatorId(String key){
		return (String)EhcacheManager.getObject(extendPointCache, key);
	}
	
	public static void putExtendPointUseValidatorId(String key, String value) {
		EhcacheManager.putObject(extendPointCache, key, value);
	}
	
	/**
	 * The getter returns null both for a missing key and for a stored null value; this check is
	 * what tells the two apart.
	 */
	public static boolean isExtendPointUseValidatorIdInCache(String key){
		return EhcacheManager.isKeyInCache(key, extendPointCache);
	}
	
	public static boolean isDomainEventInCache(String eventCode){
		return EhcacheManager.isKeyInCache(eventCode, domainEventCache);
	}
	
	
	public static boolean isValidatorSetInCache(String validatorSetId){
		return EhcacheManager.isKeyInCache(validatorSetId, validatorSetCache);
	}
	
	public static boolean isDomainEventBySystemInCache(String module){
		return EhcacheManager.isKeyInCache(module, domainEventByModuleCache);
	}
		
	public static boolean isEventDefineInCache(String eventCode){
		return EhcacheManager.isKeyInCache(eventCode, eventCache);
	}
}
