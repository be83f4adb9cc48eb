/*
 * Marks a controller parameter as a store to create, checked by StoreDtoCreateValidator; a failing
 * rule replaces the default message below with the texts of its message keys.
 */
package com.galvolix.storemaster.api.validator.annotation;

import com.galvolix.storemaster.api.validator.StoreDtoCreateValidator;

import jakarta.validation.Constraint;
import jakarta.validation.Payload;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Constraint(validatedBy = StoreDtoCreateValidator.class)
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface ValidStoreCreateDto {

    String message() default "Invalid store to create";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
