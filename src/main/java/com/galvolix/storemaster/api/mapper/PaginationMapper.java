/*
 * Converts API page numbers into Spring PageRequests and turns a result Page into a PaginationDto,
 * which PaginationMapperImpl builds by hand.
 */
package com.galvolix.storemaster.api.mapper;

import com.galvolix.storemaster.api.dto.PaginationDto;

import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;

/**
 * Translates between one-based page numbers used by the API and Spring's zero-based page requests.
 */
@org.mapstruct.Mapper(componentModel = "spring")
public interface PaginationMapper extends com.galvolix.storemaster.api.mapper.Mapper {

    int INDEX = 1;

    default PageRequest pageFromDto(int page, int size, Sort sort) {

        // Shifts to zero-based and clamps at zero: page 3 becomes 2, and page 1, 0 or -5 all
        // become 0, the first page.
        int zeroIndexFromOneIndex = (page - INDEX) > -1 ? (page - INDEX) : 0;
        return PageRequest.of(zeroIndexFromOneIndex, size, sort);
    }

    default PageRequest pageFromDto(int page, int size) {
        // Callers that give no sort get ascending order by the "store_id" property.
        Sort sort = Sort.by(new Sort.Order(Sort.Direction.ASC, "store_id"));
        int zeroIndexFromOneIndex = (page - INDEX) > -1 ? (page - INDEX) : 0;
        return PageRequest.of(zeroIndexFromOneIndex, size, sort);
    }

    /**
     * Adds one back, so Spring's page index 2 reports as number 3.
     */
    @Mappings(value = {
            @Mapping(target = "hasNext", expression = "java(page.hasNext())"),
            @Mapping(target = "hasPrevious", expression = "java(page.hasPrevious())"),
            @Mapping(target = "number", expression = "java(page.getPageable().getPageNumber()+1)")
    })
    PaginationDto pageToDto(Page<?> page);

}
