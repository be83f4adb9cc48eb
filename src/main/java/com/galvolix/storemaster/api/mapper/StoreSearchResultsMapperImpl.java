/*
 * Converts store search results into StoreSearchResultDto objects for the API, either one row at a
 * time or for the rows of a Spring Data page. The page method loops over the page and hands each
 * row to toDto, which renames the two store id fields and copies the remaining fields one to one.
 */
package com.galvolix.storemaster.api.mapper;

import com.galvolix.storemaster.api.dto.StoreSearchResultDto;
import com.galvolix.storemaster.data.domain.StoreSearchResult;

import java.util.ArrayList;
import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.stereotype.Component;

@Component
public class StoreSearchResultsMapperImpl implements StoreSearchResultsMapper {

    @Override
    public List<StoreSearchResultDto> mapToDto(Page<StoreSearchResult> searchResults) {
        // Null gives null; iterating a Page visits only the content of the current page, so totals
        // and page numbers are not carried into this list and are left to a separate pagination
        // mapping.
        if ( searchResults == null ) {
            return null;
        }

        List<StoreSearchResultDto> list = new ArrayList<StoreSearchResultDto>();
        for ( StoreSearchResult storeSearchResult : searchResults ) {
            list.add( toDto( storeSearchResult ) );
        }

        return list;
    }

    @Override
    public StoreSearchResultDto toDto(StoreSearchResult storeSearchResult) {
        if ( storeSearchResult == null ) {
            return null;
        }

        StoreSearchResultDto.StoreSearchResultDtoBuilder storeSearchResultDto = StoreSearchResultDto.builder();

        // storeId and dropStoreId land in fields named store and dropStore; every other field
        // keeps its name.
        storeSearchResultDto.store( storeSearchResult.getStoreId() );
        storeSearchResultDto.dropStore( storeSearchResult.getDropStoreId() );
        storeSearchResultDto.name( storeSearchResult.getName() );
        storeSearchResultDto.city( storeSearchResult.getCity() );
        storeSearchResultDto.state( storeSearchResult.getState() );
        storeSearchResultDto.country( storeSearchResult.getCountry() );
        storeSearchResultDto.category( storeSearchResult.getCategory() );
        storeSearchResultDto.district( storeSearchResult.getDistrict() );
        storeSearchResultDto.zip( storeSearchResult.getZip() );
        storeSearchResultDto.createdBy( storeSearchResult.getCreatedBy() );
        storeSearchResultDto.createdDate( storeSearchResult.getCreatedDate() );
        storeSearchResultDto.modifiedBy( storeSearchResult.getModifiedBy() );
        storeSearchResultDto.modifiedDate( storeSearchResult.getModifiedDate() );

        return storeSearchResultDto.build();
    }
}
