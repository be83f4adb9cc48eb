/*
 * Runs the API with the security property switched on. The tests check that requests need a valid,
 * unexpired token and accept it from the x-access header, a Bearer Authorization header or an
 * access_token parameter. They also check that the user the token names reaches the audit columns
 * of saved categories and copied stores. Tokens come from a shell script run as a child process.
 */
package com.galvolix.storemaster.api.rest.v1;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.galvolix.storemaster.ApiTest;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.context.TestPropertySource;

/**
 * The extra property gives this class its own Spring context with security on, apart from the
 * other tests.
 */
@TestPropertySource(properties = "app.config.environment.security=true")
class SecurityOnTest extends ApiTest {

    /** A token from the sign-in stand-in in stubs/signin, valid for the given seconds. */
    private static String token(String upn, int seconds) throws Exception {
        // The script path is relative, so the test must run from the project root.
        Process process = new ProcessBuilder("bash", "stubs/signin/token.sh", upn, String.valueOf(seconds)).start();
        // The script's whole output, trimmed of its trailing newline, is the token.
        String token = new String(process.getInputStream().readAllBytes(), StandardCharsets.US_ASCII).trim();
        // A non-zero exit fails the test instead of passing a broken token on.
        assertThat(process.waitFor()).isZero();
        return token;
    }

    @Test
    void requestWithoutTokenIsRefused() throws Exception {
        mvc.perform(get("/api/v1/store/lists")).andExpect(status().isUnauthorized());
    }

    @Test
    void tamperedOrExpiredTokenIsRefused() throws Exception {
        String token = token("jdoe@galvolix.com", 3600);
        // Keeps everything up to the last dot and replaces the final segment with AAAA, so the
        // token still has its shape but no longer verifies.
        String tampered = token.substring(0, token.lastIndexOf('.') + 1) + "AAAA";
        mvc.perform(get("/api/v1/store/lists").header("x-access", tampered)).andExpect(status().isUnauthorized());
        // A lifetime of -120 seconds yields a token whose expiry is already two minutes past.
        mvc.perform(get("/api/v1/store/lists").header("x-access", token("jdoe@galvolix.com", -120)))
            .andExpect(status().isUnauthorized());
    }

    @Test
    void signedTokenIsAcceptedInEachPlace() throws Exception {
        String token = token("jdoe@galvolix.com", 3600);
        mvc.perform(get("/api/v1/store/lists").header("x-access", token)).andExpect(status().isOk());
        mvc.perform(get("/api/v1/store/lists").header("Authorization", "Bearer " + token)).andExpect(status().isOk());
        mvc.perform(get("/api/v1/store/lists").param("access_token", token)).andExpect(status().isOk());
    }

    @Test
    void upnUserIsWrittenToAuditColumns() throws Exception {
        String token = token("jdoe@galvolix.com", 3600);
        // Only the part of the UPN before @ is written to both createdBy and modifiedBy.
        mvc.perform(post("/api/v1/category").header("x-access", token).contentType(MediaType.APPLICATION_JSON)
                .content("{\"categoryDescription\":\"Toys\"}"))
            .andExpect(status().isOk())
            .andExpect(jsonPath("$.createdBy").value("jdoe"))
            .andExpect(jsonPath("$.modifiedBy").value("jdoe"));
        // The copy below needs an existing source store, so store 100 is seeded directly.
        insertStore("100", "Boston", "02134", "D1", 1L, "100");
        mvc.perform(post("/api/v1/store/fictitious").header("x-access", token).contentType(MediaType.APPLICATION_JSON)
                .content("{\"storeNumber\":\"100\",\"fictitiousStoreNumber\":\"F100\"}"))
            .andExpect(status().isOk())
            .andExpect(jsonPath("$.createdBy").value("jdoe"))
            .andExpect(jsonPath("$.modifiedBy").value("jdoe"));
    }
}
