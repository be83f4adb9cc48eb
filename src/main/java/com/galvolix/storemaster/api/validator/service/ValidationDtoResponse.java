/*
 * Holds one rule's outcome: a status, a message key, and the arguments to format into that
 * message.
 */
package com.galvolix.storemaster.api.validator.service;

import java.util.List;

import lombok.Builder;

@Builder
public class ValidationDtoResponse {
    
    public enum ValidationStatus {
        WARNING, ERROR, EXCEPTION, VALID;
    }

    String userMessage;
    ValidationStatus status;
    List<Object> parameters;
}
