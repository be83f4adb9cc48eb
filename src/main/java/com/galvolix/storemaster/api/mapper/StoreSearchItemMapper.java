/*
 * Each list method maps element by element through the toDto overload for its element type, which
 * MapStruct picks by parameter type.
 */
package com.galvolix.storemaster.api.mapper;

import com.galvolix.storemaster.api.dto.StoreSearchItemDto;
import com.galvolix.storemaster.data.domain.Category;
import com.galvolix.storemaster.data.domain.Country;
import com.galvolix.storemaster.data.domain.District;

import java.util.List;

import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

/**
 * Maps districts, categories and countries to id/description search items.
 */
@org.mapstruct.Mapper(componentModel = "spring")
public interface StoreSearchItemMapper {

    List<StoreSearchItemDto> mapDistrictsToDto(List<District> districts);

    List<StoreSearchItemDto> mapCategoriesToDto(List<Category> categories);

    List<StoreSearchItemDto> mapCountriesToDto(List<Country> countries);

    @Mappings({
            // District descriptions combine code and text: code "12" with description "East" gives
            // "12 - East", and a null description gives "12 - null" because plain string
            // concatenation is used.
            @Mapping(target = "id", source = "districtCode"),
            @Mapping(target = "description", expression = "java(district.getDistrictCode() + \" - \" + district.getDistrictDescription())")
    })
    StoreSearchItemDto toDto(District district);

    @Mappings({
            @Mapping(target = "id", source = "categoryId"),
            @Mapping(target = "description", source = "categoryDescription")
    })
    StoreSearchItemDto toDto(Category category);

    /**
     * Countries use their code as id and their own description unchanged, unlike districts.
     */
    @Mappings({
            @Mapping(target = "id", source = "countryCode"),
            @Mapping(target = "description", source = "countryDescription")
    })
    StoreSearchItemDto toDto(Country country);

}
