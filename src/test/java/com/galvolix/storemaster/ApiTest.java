package com.galvolix.storemaster;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.cache.CacheManager;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Runs the whole application against the PostgreSQL database of application.properties, each
 * test starting from empty tables and an empty category cache. The category_id sequence is set
 * past the ids that tests insert, so categories the service makes never meet them.
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class ApiTest {

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected JdbcTemplate jdbc;

    @Autowired
    CacheManager cacheManager;

    @BeforeEach
    void emptyDatabase() {
        jdbc.execute("DELETE FROM store; DELETE FROM sap_store; DELETE FROM category; DELETE FROM district; DELETE FROM country");
        jdbc.queryForObject("SELECT setval('category_id', 1000)", Long.class);
        cacheManager.getCacheNames().forEach(name -> cacheManager.getCache(name).clear());
    }

    protected void insertCategory(long categoryId, String description) {
        jdbc.update("INSERT INTO category (category_id, category_desc) VALUES (?, ?)", categoryId, description);
    }

    protected void insertStore(String storeId, String city, String zip, String districtCode, Long categoryId, String dropStoreId) {
        jdbc.update("INSERT INTO store (store_id, name, city, state, zip, country, district_code, category_id, drop_store_id, created_by, created_date)"
                + " VALUES (?, 'Main', ?, 'MA', ?, 'US', ?, ?, ?, 'seed', now())",
                storeId, city, zip, districtCode, categoryId, dropStoreId);
    }

    /** A StoreDto body with every field the DTO requires. */
    protected static String storeJson(String storeNumber, String dropStoreId, Long categoryId) {
        return """
            {"storeNumber":"%s","storeName":"Main","shoppingCenterName":"Mall","streetAddress":"1 Main St",
             "city":"Boston","state":"MA","zip":"02134","country":"US","districtCode":"D1","dropStoreId":"%s",
             "inTransitDays":1,"maxCartonsReceivedPerDay":10,"categoryId":%s}
            """.formatted(storeNumber, dropStoreId, categoryId);
    }
}
