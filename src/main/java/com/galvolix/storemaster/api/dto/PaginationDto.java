/*
 * Holds paging metadata for a list response; several fields are renamed in the JSON, so number and
 * size appear as pageNumber and pageSize.
 */
package com.galvolix.storemaster.api.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class PaginationDto {
    @JsonProperty
    long totalElements;
    @JsonProperty
    int totalPages;
    @JsonProperty("pageNumber")
    int number;
    @JsonProperty("pageSize")
    int size;
    /**
     * first and last appear as isFirstPage and isLastPage in the JSON.
     */
    @JsonProperty("isFirstPage")
    boolean first;
    @JsonProperty("isLastPage")
    boolean last;
    @JsonProperty
    boolean hasNext;
    @JsonProperty
    boolean hasPrevious;
}
