/*
 * Adds one rule to the generic ValidationDtoService check bound to ValidCategorySaveDto: a
 * CategoryDto is rejected when CategoryService reports that its description already exists
 * elsewhere. A passing rule returns the inherited VALID_RESPONSE.
 */
package com.galvolix.storemaster.api.validator;

import com.galvolix.storemaster.api.dto.CategoryDto;
import com.galvolix.storemaster.api.mapper.CategoryMapper;
import com.galvolix.storemaster.api.validator.annotation.ValidCategorySaveDto;
import com.galvolix.storemaster.api.validator.service.ValidationDtoResponse;
import com.galvolix.storemaster.api.validator.service.ValidationDtoService;
import com.galvolix.storemaster.api.validator.service.ValidationRule;
import com.galvolix.storemaster.service.CategoryService;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class CategoryDtoSaveValidator extends ValidationDtoService<ValidCategorySaveDto, CategoryDto> {

    @Autowired
    CategoryService categoryService;

    @Autowired
    CategoryMapper categoryMapper;

    @Override
    public void addValidationRules(List<ValidationRule<CategoryDto>> validationRules) {
        validationRules.add(categoryDto -> {
            // The DTO is mapped to the service's model, so the check works on the same form the
            // service stores. On failure, the response carries a message key plus the upper-cased
            // description as its single parameter.
            if (categoryService.doesCategoryDescriptionExistElsewhere(categoryMapper.fromDto(categoryDto))) {
                return ValidationDtoResponse.builder().
                    status(ValidationDtoResponse.ValidationStatus.ERROR).
                    userMessage("validation.category.create.error.does.exists").
                    parameters(Arrays.asList(categoryDto.getCategoryDescription().toUpperCase())).
                    build();
            }
            return VALID_RESPONSE;
        });
    }
}
