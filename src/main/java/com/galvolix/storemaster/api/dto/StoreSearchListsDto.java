/*
 * Groups three lists of search items (categories, districts and countries) with Lombok getters,
 * setters, builder and value equality. Any list may be null.
 */
package com.galvolix.storemaster.api.dto;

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
public class StoreSearchListsDto {

	List<StoreSearchItemDto> categories;

	List<StoreSearchItemDto> districts;

	List<StoreSearchItemDto> countries;

}
