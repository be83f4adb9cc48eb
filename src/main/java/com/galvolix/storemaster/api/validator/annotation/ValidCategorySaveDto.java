/*
 * Marks a controller parameter as a category to save, checked by CategoryDtoSaveValidator; a
 * failing rule replaces the default message below with the texts of its message keys.
 */
package com.galvolix.storemaster.api.validator.annotation;

import com.galvolix.storemaster.api.validator.CategoryDtoSaveValidator;

import jakarta.validation.Constraint;
import jakarta.validation.Payload;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Constraint(validatedBy = CategoryDtoSaveValidator.class)
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface ValidCategorySaveDto {

    String message() default "Invalid category to save";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
