/*
 * Runs a list of rules that a subclass supplies against one value during Bean Validation, and
 * reports every failure as a single violation. Each call to isValid has the subclass fill a fresh
 * list and applies the rules in parallel. It then resolves the message key of each non-VALID
 * result through the injected MessageSource for the current locale and joins the texts with line
 * separators. That text replaces the default violation. The value is valid only when the text is
 * empty, and any exception gives a fixed failure message instead.
 */
package com.galvolix.storemaster.api.validator.service;

import jakarta.validation.ConstraintValidator;
import jakarta.validation.ConstraintValidatorContext;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;

public abstract class ValidationDtoService<X extends Annotation, T> implements ConstraintValidator<X, T> {

    private static final Logger log = LoggerFactory.getLogger(ValidationDtoService.class);
    
    /**
     * Injected by Spring and used only to turn the userMessage keys of failing responses into
     * text.
     */
    @Autowired
    MessageSource messages;
  
    /**
     * A shared VALID result that rules can return instead of building their own; it has no message
     * or parameters, and it is filtered out before message lookup.
     */
    protected final static ValidationDtoResponse VALID_RESPONSE = ValidationDtoResponse.builder()
        .status(ValidationDtoResponse.ValidationStatus.VALID)
        .build();
  
    /*
    * Annotation class initialized here
    */
    @Override
    public void initialize(X constraintAnnotation) {
        ConstraintValidator.super.initialize(constraintAnnotation);
    }

    /*
    * Override this function to add your custom validation rules
    */
    public abstract void addValidationRules(List<ValidationRule<T>> validationRules);
    
    @Override
    public boolean isValid(T t, ConstraintValidatorContext constraintValidatorContext) {

        // A new local list on each call, so rules are rebuilt for every validation and no list is
        // shared between calls or threads.
        List<ValidationRule<T>> validationRules = new ArrayList<>();
        addValidationRules(validationRules);

        boolean isValid = true;
        try {
            if (!validationRules.isEmpty()) {
                // Rules run in parallel, so they must not rely on each other's side effects;
                // toList still keeps the results in the order the rules were added.
                List<ValidationDtoResponse> errorResponses = validationRules
                    .stream()
                    .parallel()
                    .map(v -> v.apply(t))
                    .toList();

                StringBuilder message = new StringBuilder();
                message.append(
                    errorResponses
                        .stream()
                        .filter(
                            res -> 
                                !res.status.equals(ValidationDtoResponse.ValidationStatus.VALID)
                        )
                        .map(
                            validationDtoError -> {
                                // Parameters are passed as an array, so a failing response built
                                // without parameters throws here and ends up in the catch block
                                // with the generic message.
                                return messages.getMessage(
                                    validationDtoError.userMessage, 
                                    validationDtoError.parameters.toArray(), 
                                    LocaleContextHolder.getLocale()
                                );
                            }
                        )
                        .collect(Collectors.joining(System.lineSeparator()))
                );
                // Called even when every rule passed, with empty text; validity is decided only by
                // the next line.
                produceResponse(constraintValidatorContext, message.toString());
                // For example, with one VALID result and one ERROR result, the joined text holds
                // one message, so the result is false.
                isValid = message.isEmpty();
            }
        } catch (Exception e) {
            isValid = false;
            produceResponse(constraintValidatorContext, "Unexpected error occured during validation");
            log.error("Unexpected error", e);
        }

        return isValid;
    }

    /**
     * Replaces the default constraint message with one violation that carries the given text.
     */
    protected void produceResponse(
        ConstraintValidatorContext constraintValidatorContext, 
        String message
        ) {
            constraintValidatorContext.disableDefaultConstraintViolation();
            constraintValidatorContext
                .buildConstraintViolationWithTemplate("$" + escapeMessageTemplate(message))
                .addConstraintViolation();
    }

    /**
     * Escapes backslashes first, so the backslashes added for braces and dollar signs are not
     * doubled; for example, a{b} becomes a\{b\}, which the interpolator then treats as literal
     * text.
     */
    private static String escapeMessageTemplate(String message) {
        return message
            .replace("\\", "\\\\")
            .replace("{", "\\{")
            .replace("}", "\\}")
            .replace("$", "\\$");
    }
}
