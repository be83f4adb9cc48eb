/*
 * Marks a controller parameter as a store to save, checked by StoreDtoSaveValidator; a failing
 * rule replaces the default message below with the texts of its message keys.
 */
package com.galvolix.storemaster.api.validator.annotation;

import com.galvolix.storemaster.api.validator.StoreDtoSaveValidator;

import jakarta.validation.Constraint;
import jakarta.validation.Payload;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Constraint(validatedBy = StoreDtoSaveValidator.class)
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface ValidStoreSaveDto {

    String message() default "Invalid store to save";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
