/*
 * Wraps one process-wide Ehcache CacheManager, obtained at class load, with static helpers to
 * create named caches and to get, put, remove and test entries by Serializable key. Callers get a
 * Cache once, usually through the get-or-create overload, and pass it to the entry helpers.
 */
package com.dorrabex.pafa.core.cache;

import java.io.Serializable;

import net.sf.ehcache.Cache;
import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EhcacheManager {
	protected static final Log logger = LogFactory.getLog(EhcacheManager.class);
	private static CacheManager cache = CacheManager.create();
	
	public static Cache getCache(String cacheName){
		return cache.getCache(cacheName);
	}
	
	/**
	 * Overflow to disk is always off, and diskPersistent and diskExpiryThreadIntervalSeconds are
	 * not used. Ehcache rejects a name that already exists.
	 */
	public static Cache create(String cacheName, int maxElements, boolean eternal, long timeToLiveSeconds, long timeToIdleSecond, boolean diskPersistent, long diskExpiryThreadIntervalSeconds){
		// The arguments are the name, the in-memory element limit, overflow to disk, eternal, time
		// to live and time to idle.
		Cache newCache = new Cache(cacheName,maxElements, false, eternal,timeToLiveSeconds, timeToIdleSecond);
		cache.addCache(newCache);
		return cache.getCache(cacheName);
	}
	
	/**
	 * Returns an existing cache of that name, otherwise creates an eternal one with no time
	 * limits, so entries leave only by size eviction or removal.
	 */
	public static Cache create(String cacheName, int maxElements){
		Cache c = cache.getCache(cacheName);
		if(c == null){
			c = create(cacheName,maxElements, true, 0, 0, false, 0);
		}
		return c;
	}
	
	public static Object getObject(Cache c,Serializable key){
		Element element = c.get(key);
		if(element == null){
			return null;
		}
		return element.getObjectValue();
	}
	
	
	public static void putObject(Cache c, Serializable key, Object value){
		Element ele = new Element(key, value);
		c.put(ele);
	}
	
	/**
	 * Returns the value held before removal, or null if the key was absent.
	 */
	public static Object removeObject(Cache c, Serializable key){
		Object o = getObject(c, key);
		c.remove(key);
		return o;
	}
	
	
	public static boolean isKeyInCache(Serializable key, Cache c){
		return c.isKeyInCache(key);
	}
}
