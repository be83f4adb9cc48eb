/*
 * Wraps a page of store search results together with its pagination data.
 */
package com.galvolix.storemaster.api.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Builder
@ToString
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode
@Getter
@Setter
public class StoreSearchResultsDto {

	@NotNull
	@Valid
	List<StoreSearchResultDto> searchResults;

	@JsonProperty
	PaginationDto pagination;

}
