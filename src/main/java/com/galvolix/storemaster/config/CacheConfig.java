/*
 * Enables Spring's annotation-driven caching; no cache settings are defined here.
 */
package com.galvolix.storemaster.config;

import org.springframework.cache.annotation.EnableCaching;
import org.springframework.context.annotation.Configuration;

@Configuration
@EnableCaching
public class CacheConfig {
}
