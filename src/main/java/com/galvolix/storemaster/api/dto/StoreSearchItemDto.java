/*
 * One entry of a search list: an id and the text shown for it, built by StoreSearchItemMapperImpl
 * from a district, category or country.
 */
package com.galvolix.storemaster.api.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class StoreSearchItemDto {

    String id;

    String description;
}
