/*
 * Validates updates to an existing store for DTOs checked through ValidStoreSaveDto. The store
 * number must already exist, and the referenced category id must exist according to
 * CategoryService. Each rule builds its own error response and returns the inherited
 * VALID_RESPONSE when satisfied.
 */
package com.galvolix.storemaster.api.validator;

import com.galvolix.storemaster.api.dto.StoreDto;
import com.galvolix.storemaster.api.validator.annotation.ValidStoreSaveDto;
import com.galvolix.storemaster.api.validator.service.ValidationDtoResponse;
import com.galvolix.storemaster.api.validator.service.ValidationDtoService;
import com.galvolix.storemaster.api.validator.service.ValidationRule;
import com.galvolix.storemaster.service.CategoryService;
import com.galvolix.storemaster.service.StoreService;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class StoreDtoSaveValidator extends ValidationDtoService<ValidStoreSaveDto, StoreDto> {

    @Autowired
    StoreService storeService;

    @Autowired
    CategoryService categoryService;

    @Override
    public void addValidationRules(List<ValidationRule<StoreDto>> validationRules) {
        // Saving is only allowed for a known store number. An unknown number yields an error
        // carrying that number, so creation must go through the create validator.
        validationRules.add(storeDto -> {
            if (!storeService.doesStoreExist(storeDto.getStoreNumber())) {
                return ValidationDtoResponse.builder().
                    status(ValidationDtoResponse.ValidationStatus.ERROR).
                    userMessage("validation.store.save.error.doesnt.exists").
                    parameters(Arrays.asList(storeDto.getStoreNumber())).
                    build();
            }
            return VALID_RESPONSE;
        });

        validationRules.add(storeDto -> {
            // The category is looked up by id alone. The error reports the unknown category id as
            // its parameter.
            if (!categoryService.doesCategoryExist(storeDto.getCategoryId())) {
                return ValidationDtoResponse.builder().
                    status(ValidationDtoResponse.ValidationStatus.ERROR).
                    userMessage("validation.store.save.error.category.doesnt.exists").
                    parameters(Arrays.asList(storeDto.getCategoryId())).
                    build();
            }
            return VALID_RESPONSE;
        });

    }
}
