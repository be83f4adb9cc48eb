/*
 * Marks a controller parameter as a store copy, checked by StoreCopyDtoValidator; a failing rule
 * replaces the default message below with the texts of its message keys.
 */
package com.galvolix.storemaster.api.validator.annotation;

import com.galvolix.storemaster.api.validator.StoreCopyDtoValidator;

import jakarta.validation.Constraint;
import jakarta.validation.Payload;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Constraint(validatedBy = StoreCopyDtoValidator.class)
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface ValidStoreCopyDto {

    String message() default "Invalid store copy";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
