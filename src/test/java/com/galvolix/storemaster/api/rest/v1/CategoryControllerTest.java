/*
 * Drives the category endpoints through MockMvc against the real database, with security off. The
 * tests cover saving new and existing categories, refusing a description that another category
 * already holds, deleting by id and searching by description or by page. Each test seeds rows with
 * insertCategory and checks the JSON response and, where it matters, the table itself.
 */
package com.galvolix.storemaster.api.rest.v1;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.galvolix.storemaster.ApiTest;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

class CategoryControllerTest extends ApiTest {

    @Test
    void saveCreatesCategoryWithAuditValues() throws Exception {
        // A body with no categoryId creates a category; with no signed-in user the audit columns
        // receive unknown.
        mvc.perform(post("/api/v1/category").contentType(MediaType.APPLICATION_JSON)
                .content("{\"categoryDescription\":\"Toys\"}"))
            .andExpect(status().isOk())
            .andExpect(jsonPath("$.categoryDescription").value("Toys"))
            .andExpect(jsonPath("$.createdBy").value("unknown"))
            .andExpect(jsonPath("$.createdDate").isNotEmpty());
        // The query has no WHERE clause, which works because the base class empties the table
        // first, so exactly one row exists.
        assertThat(jdbc.queryForObject("SELECT category_desc FROM category", String.class)).isEqualTo("Toys");
    }

    @Test
    void saveRefusesDescriptionOfAnotherCategoryButKeepsItsOwn() throws Exception {
        // Stored in upper case so that the clash below shows the duplicate check ignores case.
        insertCategory(5, "TOYS");
        // A new category named toys clashes with TOYS, and the message quotes the stored text, not
        // the requested one.
        mvc.perform(post("/api/v1/category").contentType(MediaType.APPLICATION_JSON)
                .content("{\"categoryDescription\":\"toys\"}"))
            .andExpect(status().isUnprocessableEntity())
            .andExpect(jsonPath("$.message").value("Category TOYS already exists"));
        // Reusing its own id, category 5 may keep the same description with only its case changed,
        // so the check skips the category being saved.
        mvc.perform(post("/api/v1/category").contentType(MediaType.APPLICATION_JSON)
                .content("{\"categoryId\":5,\"categoryDescription\":\"Toys\"}"))
            .andExpect(status().isOk());
        assertThat(jdbc.queryForObject("SELECT category_desc FROM category WHERE category_id = 5", String.class)).isEqualTo("Toys");
    }

    @Test
    void saveWithoutDescriptionIsBadRequest() throws Exception {
        // An empty body fails validation before anything is written and yields the generic
        // bad-request message.
        mvc.perform(post("/api/v1/category").contentType(MediaType.APPLICATION_JSON).content("{}"))
            .andExpect(status().isBadRequest())
            .andExpect(jsonPath("$.message").value("Invalid API Call - invalid data provided"));
    }

    @Test
    void deleteRemovesCategory() throws Exception {
        insertCategory(7, "Books");
        mvc.perform(delete("/api/v1/category").param("categoryId", "7")).andExpect(status().isOk());
        assertThat(jdbc.queryForObject("SELECT count(*) FROM category", Long.class)).isZero();
    }

    @Test
    void deleteWithoutIdIsBadRequest() throws Exception {
        // A missing request parameter is reported with the parameter's name.
        mvc.perform(delete("/api/v1/category"))
            .andExpect(status().isBadRequest())
            .andExpect(jsonPath("$.message").value("BAD_REQUEST:categoryId parameter is missing"));
    }

    @Test
    void searchMatchesDescriptionIgnoringCaseOrPagesThroughAll() throws Exception {
        insertCategory(2, "Toys");
        insertCategory(1, "Books");
        insertCategory(3, "Games");
        // TOYS matches the stored Toys with case ignored, so only id 2 comes back.
        mvc.perform(get("/api/v1/category/search").param("description", "TOYS").param("size", "10"))
            .andExpect(status().isOk())
            .andExpect(jsonPath("$.categories[*].categoryId", contains(2)));
        // Pages are one-based: page 2 of size 2 holds the third of 3 rows, pageNumber echoes 2,
        // and isLastPage is true because no fourth row exists.
        mvc.perform(get("/api/v1/category/search").param("page", "2").param("size", "2"))
            .andExpect(status().isOk())
            .andExpect(jsonPath("$.categories[*].categoryId", contains(3)))
            .andExpect(jsonPath("$.pagination.totalElements").value(3))
            .andExpect(jsonPath("$.pagination.pageNumber").value(2))
            .andExpect(jsonPath("$.pagination.isLastPage").value(true));
    }
}
