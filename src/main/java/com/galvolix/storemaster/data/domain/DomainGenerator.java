/*
 * A Hibernate value generator that fills a String attribute with the current user's name from
 * SecurityConfig.Security.getUsername, or "unknown" when no JWT user is available.
 */
package com.galvolix.storemaster.data.domain;

import com.galvolix.storemaster.config.SecurityConfig;

import org.hibernate.Session;
import org.hibernate.tuple.ValueGenerator;

public class DomainGenerator implements ValueGenerator<String> {

    @Override
    public String generateValue(Session session, Object o) {
        return SecurityConfig.Security.getUsername();
    }
    
}
