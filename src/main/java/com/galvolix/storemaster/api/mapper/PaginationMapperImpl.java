/*
 * Implements pageToDto by copying a Page's counts and flags into a PaginationDto builder, with the
 * page number made one-based.
 */
package com.galvolix.storemaster.api.mapper;

import com.galvolix.storemaster.api.dto.PaginationDto;

import org.springframework.data.domain.Page;
import org.springframework.stereotype.Component;

@Component
public class PaginationMapperImpl implements PaginationMapper{

    @Override
    public PaginationDto pageToDto(Page<?> page){
        // A null page gives a null DTO rather than an exception.
        if(page == null) {
            return null;
        }

        PaginationDto.PaginationDtoBuilder paginationDto = PaginationDto.builder();
        paginationDto.totalElements(page.getTotalElements());
        paginationDto.totalPages(page.getTotalPages());
        paginationDto.size(page.getSize());
        paginationDto.first(page.isFirst());
        paginationDto.last(page.isLast());
        paginationDto.hasNext(page.hasNext());
        paginationDto.hasPrevious(page.hasPrevious());
        // Reads the number from the Pageable and adds one: index 0 becomes 1.
        paginationDto.number(page.getPageable().getPageNumber() + INDEX);

        return paginationDto.build();
    }

}
