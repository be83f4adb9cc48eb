/*
 * Registers two independent rules for a StoreCopyDto checked through ValidStoreCopyDto. The target
 * store number must not exist yet, and the source store number must exist. Both rules ask
 * StoreService.doesStoreExist, and each returns the inherited VALID_RESPONSE when it passes.
 */
package com.galvolix.storemaster.api.validator;

import com.galvolix.storemaster.api.dto.StoreCopyDto;
import com.galvolix.storemaster.api.validator.annotation.ValidStoreCopyDto;
import com.galvolix.storemaster.api.validator.service.ValidationDtoResponse;
import com.galvolix.storemaster.api.validator.service.ValidationDtoService;
import com.galvolix.storemaster.api.validator.service.ValidationRule;
import com.galvolix.storemaster.service.StoreService;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class StoreCopyDtoValidator extends ValidationDtoService<ValidStoreCopyDto, StoreCopyDto> {

    @Autowired
    StoreService storeService;

    @Override
    public void addValidationRules(List<ValidationRule<StoreCopyDto>> validationRules) {
        // Rejects the copy when the target store number is already taken, so a copy can only
        // create a new store. The error names the target number.
        validationRules.add(storeCopyDto -> {
            if (storeService.doesStoreExist(storeCopyDto.getToStoreNumber())) {
                return ValidationDtoResponse.builder().
                    status(ValidationDtoResponse.ValidationStatus.ERROR).
                    userMessage("validation.store.copy.error.already.exists").
                    parameters(Arrays.asList(storeCopyDto.getToStoreNumber())).
                    build();
            }
            return VALID_RESPONSE;
        });

        // Rejects the copy when the source store cannot be found and names the missing source
        // number in the error.
        validationRules.add(storeCopyDto -> {
            if (!storeService.doesStoreExist(storeCopyDto.getFromStoreNumber())) {
                return ValidationDtoResponse.builder().
                    status(ValidationDtoResponse.ValidationStatus.ERROR).
                    userMessage("validation.store.copy.error.doesnt.exists").
                    parameters(Arrays.asList(storeCopyDto.getFromStoreNumber())).
                    build();
            }
            return VALID_RESPONSE;
        });
    }
}
