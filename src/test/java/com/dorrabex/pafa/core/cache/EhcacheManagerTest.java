/*
 * Checks the static cache helper. Creating a cache under a name already in use returns the first
 * instance, and the UseCache lookups read the same manager that direct puts write to, so a value
 * stored one way is visible the other way.
 */
package com.dorrabex.pafa.core.cache;

import static org.junit.Assert.*;

import net.sf.ehcache.Cache;

import org.junit.Test;

/**
 * J20: in-process caches and the named caches.
 */
public class EhcacheManagerTest {

	@Test
	public void createGetPutRemove() {
		Cache c = EhcacheManager.create("j20Cache", 10);
		// The same object comes back although the size differs, so the second size never yields a
		// separate cache.
		assertSame(c, EhcacheManager.create("j20Cache", 99));
		assertSame(c, EhcacheManager.getCache("j20Cache"));
		EhcacheManager.putObject(c, "k", "v");
		assertTrue(EhcacheManager.isKeyInCache("k", c));
		assertEquals("v", EhcacheManager.getObject(c, "k"));
		assertEquals("v", EhcacheManager.removeObject(c, "k"));
		assertFalse(EhcacheManager.isKeyInCache("k", c));
		assertNull(EhcacheManager.getObject(c, "k"));
	}

	@Test
	public void namedCachesShareTheManager() {
		assertFalse(UseCache.isExtendPointUseValidatorIdInCache("ep1"));
		UseCache.putExtendPointUseValidatorId("ep1", "validator1");
		assertEquals("validator1", UseCache.getExtendPointUseValidatorId("ep1"));
		// A value put straight into domainEventCache is seen by isDomainEventInCache, while the
		// other three checks expect "ev" to be absent from their own caches.
		EhcacheManager.putObject(EhcacheManager.getCache("domainEventCache"), "ev", "x");
		assertTrue(UseCache.isDomainEventInCache("ev"));
		assertFalse(UseCache.isValidatorSetInCache("ev"));
		assertFalse(UseCache.isDomainEventBySystemInCache("ev"));
		assertFalse(UseCache.isEventDefineInCache("ev"));
	}
}
