/*
 * Bundles one page of categories with the paging details that describe it, ready to be sent as
 * JSON.
 */
package com.galvolix.storemaster.api.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class CategoriesDto {

    List<CategoryDto> categories;
    @JsonProperty
    PaginationDto pagination;

}
