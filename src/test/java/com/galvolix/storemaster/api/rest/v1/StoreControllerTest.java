/*
 * Drives the store endpoints through MockMvc against the real database, with security off. The
 * endpoints cover the selection lists, reading a store, the list of SAP stores, updating,
 * creating, copying into a fictitious store and searching. Before each test, two districts, one
 * country and category 1 are seeded. Stores come from insertStore or from storeJson bodies sent by
 * send, and the checks look at the JSON response and, where it matters, at the store and sap_store
 * tables.
 */
package com.galvolix.storemaster.api.rest.v1;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.galvolix.storemaster.ApiTest;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;

class StoreControllerTest extends ApiTest {

    /**
     * JUnit runs ApiTest's emptyDatabase before this method, so these reference rows are inserted
     * into empty tables and survive into each test.
     */
    @BeforeEach
    void insertReferenceData() {
        jdbc.update("INSERT INTO district (district_code, district_desc) VALUES ('D1', 'North'), ('D2', 'South')");
        jdbc.update("INSERT INTO country (country_code, country_desc) VALUES ('US', 'United States')");
        insertCategory(1, "Toys");
    }

    /**
     * Only the string PUT is treated specially; any other method value sends a POST.
     */
    private ResultActions send(String method, String path, String body) throws Exception {
        var request = method.equals("PUT") ? put(path) : post(path);
        return mvc.perform(request.contentType(MediaType.APPLICATION_JSON).content(body));
    }

    @Test
    void listsShowDistrictsCountriesAndNewlySavedCategories() throws Exception {
        // Districts are shown as code and description joined by " - ", while categories show their
        // description alone.
        mvc.perform(get("/api/v1/store/lists"))
            .andExpect(status().isOk())
            .andExpect(jsonPath("$.districts[*].description", contains("D1 - North", "D2 - South")))
            .andExpect(jsonPath("$.countries[0].id").value("US"))
            .andExpect(jsonPath("$.categories[*].description", contains("Toys")));
        // After a category is saved, the lists must include it, so they cannot be served from a
        // category set read before the save.
        mvc.perform(post("/api/v1/category").contentType(MediaType.APPLICATION_JSON).content("{\"categoryDescription\":\"Books\"}"))
            .andExpect(status().isOk());
        mvc.perform(get("/api/v1/store/lists"))
            .andExpect(jsonPath("$.categories[*].description", contains("Toys", "Books")));
    }

    @Test
    void getReturnsStoreWithDistrictAndCategory() throws Exception {
        // The row holds only the codes D1 and 1; the response adds North and Toys, looked up from
        // the district and category tables.
        insertStore("100", "Boston", "02134", "D1", 1L, "100");
        mvc.perform(get("/api/v1/store/100"))
            .andExpect(status().isOk())
            .andExpect(jsonPath("$.storeNumber").value("100"))
            .andExpect(jsonPath("$.districtDescription").value("North"))
            .andExpect(jsonPath("$.categoryDescription").value("Toys"));
    }

    @Test
    void getUnknownStoreIsNotFound() throws Exception {
        mvc.perform(get("/api/v1/store/999"))
            .andExpect(status().isNotFound())
            .andExpect(jsonPath("$.message").value("Cannot find resource"));
    }

    @Test
    void sapListIsSortedByStoreId() throws Exception {
        // B2 is inserted before A1, so the expected order A1, B2 comes from sorting by store id
        // and not from insertion order.
        jdbc.update("INSERT INTO sap_store (store_id, sap_store_id, name) VALUES ('B2', 'S2', 'Second'), ('A1', 'S1', 'First')");
        // In the response, storeId appears as storeNumber and sapStoreId appears as sapSiteId.
        mvc.perform(get("/api/v1/store/sap").param("size", "10"))
            .andExpect(status().isOk())
            .andExpect(jsonPath("$.stores[*].storeNumber", contains("A1", "B2")))
            .andExpect(jsonPath("$.stores[0].sapSiteId").value("S1"))
            .andExpect(jsonPath("$.pagination.totalElements").value(2));
    }

    @Test
    void saveUpdatesExistingStore() throws Exception {
        // The stored city Salem is replaced by Boston from storeJson, and modifiedBy becomes
        // unknown because no user is signed in.
        insertStore("100", "Salem", "01970", "D1", 1L, "100");
        send("PUT", "/api/v1/store", storeJson("100", "100", 1L))
            .andExpect(status().isOk())
            .andExpect(jsonPath("$.city").value("Boston"))
            .andExpect(jsonPath("$.modifiedBy").value("unknown"));
        assertThat(jdbc.queryForObject("SELECT city FROM store WHERE store_id = '100'", String.class)).isEqualTo("Boston");
    }

    @Test
    void saveRefusesUnknownStoreAndUnknownCategory() throws Exception {
        // PUT only updates an existing store, so store 200, which was never inserted, is refused
        // with 422.
        send("PUT", "/api/v1/store", storeJson("200", "200", 1L))
            .andExpect(status().isUnprocessableEntity())
            .andExpect(jsonPath("$.message").value("Store 200 does not exist"));
        insertStore("100", "Salem", "01970", "D1", 1L, "100");
        // Only category 1 is seeded, so category 9 is refused even though the store exists.
        send("PUT", "/api/v1/store", storeJson("100", "100", 9L))
            .andExpect(status().isUnprocessableEntity())
            .andExpect(jsonPath("$.message").value("Category 9 does not exist"));
    }

    @Test
    void createStoresNewStore() throws Exception {
        // Without a sapSiteId, the new store is marked sapOwned N.
        send("POST", "/api/v1/store", storeJson("100", "100", 1L))
            .andExpect(status().isOk())
            .andExpect(jsonPath("$.storeNumber").value("100"))
            .andExpect(jsonPath("$.sapOwned").value("N"))
            .andExpect(jsonPath("$.createdBy").value("unknown"));
        assertThat(jdbc.queryForObject("SELECT district_code FROM store WHERE store_id = '100'", String.class)).isEqualTo("D1");
    }

    @Test
    void createWithSapSiteIdTakesOverSapRow() throws Exception {
        jdbc.update("INSERT INTO sap_store (store_id, sap_store_id) VALUES ('100', 'S100')");
        // replaceFirst inserts sapSiteId as the first JSON property. Because a sap_store row with
        // S100 exists, the store becomes sapOwned Y and that row is deleted.
        send("POST", "/api/v1/store", storeJson("100", "100", 1L).replaceFirst("\\{", "{\"sapSiteId\":\"S100\","))
            .andExpect(status().isOk())
            .andExpect(jsonPath("$.sapOwned").value("Y"));
        assertThat(jdbc.queryForObject("SELECT count(*) FROM sap_store", Long.class)).isZero();
    }

    @Test
    void createWithoutCategoryGetsCategoryZero() throws Exception {
        // A null Long formats as the literal null in storeJson, so no category is sent, and the
        // stored category_id is 0.
        send("POST", "/api/v1/store", storeJson("100", "100", null)).andExpect(status().isOk());
        assertThat(jdbc.queryForObject("SELECT category_id FROM store WHERE store_id = '100'", Long.class)).isZero();
    }

    @Test
    void createRefusesExistingStoreAndMissingDropStore() throws Exception {
        insertStore("100", "Salem", "01970", "D1", 1L, "100");
        // Store 100 already exists, so creating it again is refused.
        send("POST", "/api/v1/store", storeJson("100", "100", 1L))
            .andExpect(status().isUnprocessableEntity())
            .andExpect(jsonPath("$.message").value("Store 100 already exists"));
        // The drop store 555 does not exist, so store 101 is refused.
        send("POST", "/api/v1/store", storeJson("101", "555", 1L))
            .andExpect(status().isUnprocessableEntity())
            .andExpect(jsonPath("$.message").value("The drop store of store 101 does not exist"));
        // Store 102 succeeds because its drop store, 100, already exists.
        send("POST", "/api/v1/store", storeJson("102", "100", 1L)).andExpect(status().isOk());
    }

    @Test
    void copyCreatesFictitiousStoreFromAnother() throws Exception {
        insertStore("100", "Boston", "02134", "D1", 1L, "100");
        // The copy F100 takes the source's city, while its district_code is set to NEW instead of
        // copying D1.
        send("POST", "/api/v1/store/fictitious", "{\"storeNumber\":\"100\",\"fictitiousStoreNumber\":\"F100\"}")
            .andExpect(status().isOk())
            .andExpect(jsonPath("$.storeNumber").value("F100"))
            .andExpect(jsonPath("$.city").value("Boston"))
            .andExpect(jsonPath("$.createdBy").value("unknown"));
        assertThat(jdbc.queryForObject("SELECT district_code FROM store WHERE store_id = 'F100'", String.class)).isEqualTo("NEW");
    }

    @Test
    void copyRefusesExistingTargetAndMissingSource() throws Exception {
        insertStore("100", "Boston", "02134", "D1", 1L, "100");
        // A target number equal to an existing store is refused before the source is looked at.
        send("POST", "/api/v1/store/fictitious", "{\"storeNumber\":\"100\",\"fictitiousStoreNumber\":\"100\"}")
            .andExpect(status().isUnprocessableEntity())
            .andExpect(jsonPath("$.message").value("Store 100 already exists"));
        // A missing source store 999 is reported with its own number.
        send("POST", "/api/v1/store/fictitious", "{\"storeNumber\":\"999\",\"fictitiousStoreNumber\":\"F999\"}")
            .andExpect(status().isUnprocessableEntity())
            .andExpect(jsonPath("$.message").value("Store 999 does not exist"));
    }

    @Test
    void searchFiltersStores() throws Exception {
        insertStore("100", "Boston", "02134", "D1", 1L, "100");
        // Store 200 points at category 2, which is never inserted, and the unfiltered search still
        // returns it.
        insertStore("200", "Chicago", "60601", "D2", 2L, "100");
        mvc.perform(get("/api/v1/store/search").param("size", "10"))
            .andExpect(jsonPath("$.searchResults[*].store", contains("100", "200")));
        // The partial zip 021 selects 02134 and not 60601; category and district come back as Toys
        // and the code D1.
        mvc.perform(get("/api/v1/store/search").param("zip", "021").param("size", "10"))
            .andExpect(status().isOk())
            .andExpect(jsonPath("$.searchResults[*].store", contains("100")))
            .andExpect(jsonPath("$.searchResults[0].category").value("Toys"))
            .andExpect(jsonPath("$.searchResults[0].district").value("D1"));
        // All filters must hold together. Lowercase city, state and district values still match
        // the stored Chicago, MA and D2, and both stores have drop store 100, so store number 200
        // decides the result.
        mvc.perform(get("/api/v1/store/search").param("store", "200").param("dropstore", "100").param("city", "chicago")
                .param("state", "ma").param("country", "US").param("district", "d2").param("categoryid", "2").param("size", "10"))
            .andExpect(jsonPath("$.searchResults[*].store", contains("200")));
    }

    @Test
    void searchWithNonNumericCategoryIsBadRequest() throws Exception {
        // categoryid is bound as a Long, so the text toys fails conversion with 400, and the
        // message names the parameter and its type.
        mvc.perform(get("/api/v1/store/search").param("categoryid", "toys").param("size", "10"))
            .andExpect(status().isBadRequest())
            .andExpect(jsonPath("$.message").value("BAD_REQUEST: The parameter 'categoryid' could not be converted to type 'Long'"));
    }
}
