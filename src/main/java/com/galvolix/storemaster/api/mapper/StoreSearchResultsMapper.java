/*
 * Declares the mapping from paged store search results to response DTOs, where the annotations
 * rename storeId to store and dropStoreId to dropStore and carry name across unchanged.
 */
package com.galvolix.storemaster.api.mapper;

import com.galvolix.storemaster.api.dto.StoreSearchResultDto;
import com.galvolix.storemaster.data.domain.StoreSearchResult;

import java.util.List;

import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.springframework.data.domain.Page;

@org.mapstruct.Mapper(componentModel = "spring")
public interface StoreSearchResultsMapper extends Mapper {
    List<StoreSearchResultDto> mapToDto(Page<StoreSearchResult> searchResults);

    @Mappings({
        @Mapping(target = "store", source = "storeId"),
        @Mapping(target = "dropStore", source = "dropStoreId"),
        @Mapping(target = "name", source = "name")
    })
    StoreSearchResultDto toDto(StoreSearchResult storeSearchResult);
}
