/*
 * Holds a page of store entries plus pagination data, with Lombok-generated accessors, builder and
 * value equality.
 */
package com.galvolix.storemaster.api.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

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
public class StoresDto {

	List<StoreDto> stores;

	@JsonProperty
	PaginationDto pagination;
}
