/*
 * Guards store creation for DTOs checked through ValidStoreCreateDto with two rules. The new store
 * number must be unused. Any drop store must already exist, unless it is the store being created.
 * Both rules query StoreService and return the inherited VALID_RESPONSE on success.
 */
package com.galvolix.storemaster.api.validator;

import com.galvolix.storemaster.api.dto.StoreDto;
import com.galvolix.storemaster.api.validator.annotation.ValidStoreCreateDto;
import com.galvolix.storemaster.api.validator.service.ValidationDtoResponse;
import com.galvolix.storemaster.api.validator.service.ValidationDtoService;
import com.galvolix.storemaster.api.validator.service.ValidationRule;
import com.galvolix.storemaster.service.StoreService;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class StoreDtoCreateValidator extends ValidationDtoService<ValidStoreCreateDto, StoreDto> {

    private static final Logger log = LoggerFactory.getLogger(StoreDtoCreateValidator.class);

    @Autowired
    StoreService storeService;

    @Override
    public void addValidationRules(List<ValidationRule<StoreDto>> validationRules) {
        // Creating a store whose number already exists is an error that names that number.
        validationRules.add(storeDto -> {
            if (storeService.doesStoreExist(storeDto.getStoreNumber())) {
                return ValidationDtoResponse.builder().
                    status(ValidationDtoResponse.ValidationStatus.ERROR).
                    userMessage("validation.store.create.error.already.exists").
                    parameters(Arrays.asList(storeDto.getStoreNumber())).
                    build();
            }
            return VALID_RESPONSE;
        });

        validationRules.add(storeDto -> {


            // A null drop store skips the check. A drop store equal to the new store's own number
            // is accepted, because that store cannot exist yet. For example, store 105 with drop
            // store 105 passes, while drop store 200 fails unless store 200 exists. The error
            // parameter is the new store's number, not the drop store id.
            if (storeDto.getDropStoreId() != null &&
                !storeDto.getDropStoreId().equals(storeDto.getStoreNumber()) &&
                !storeService.doesStoreExist(storeDto.getDropStoreId())) {

                return ValidationDtoResponse.builder().
                    status(ValidationDtoResponse.ValidationStatus.ERROR).
                    userMessage("validation.store.create.error.drop.store.doesnt.exists").
                    parameters(Arrays.asList(storeDto.getStoreNumber())).
                    build();
            }
            return VALID_RESPONSE;
        });
    }
}
