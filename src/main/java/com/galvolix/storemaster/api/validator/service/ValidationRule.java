/*
 * A rule maps the value under validation to a ValidationDtoResponse that describes its outcome.
 */
package com.galvolix.storemaster.api.validator.service;

import java.util.function.Function;

public interface ValidationRule<T> extends Function<T, ValidationDtoResponse> {}
