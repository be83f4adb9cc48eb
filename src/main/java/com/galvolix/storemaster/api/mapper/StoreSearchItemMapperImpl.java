/*
 * Turns district, category and country domain objects into the shared StoreSearchItemDto shape, an
 * id plus a display description, one entity at a time or as whole lists. Each list method walks
 * its input and hands every element to the matching single-item toDto, so the field choices for
 * each type live only in the three toDto overloads. No state is kept between calls.
 */
package com.galvolix.storemaster.api.mapper;

import com.galvolix.storemaster.api.dto.StoreSearchItemDto;
import com.galvolix.storemaster.data.domain.Category;
import com.galvolix.storemaster.data.domain.Country;
import com.galvolix.storemaster.data.domain.District;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class StoreSearchItemMapperImpl implements StoreSearchItemMapper {

    /**
     * A null list gives null, while an empty list gives an empty result; a null element becomes a
     * null entry because toDto returns null for it.
     */
    @Override
    public List<StoreSearchItemDto> mapDistrictsToDto(List<District> districts) {
        if ( districts == null ) {
            return null;
        }

        List<StoreSearchItemDto> list = new ArrayList<StoreSearchItemDto>( districts.size() );
        for ( District district : districts ) {
            list.add( toDto( district ) );
        }

        return list;
    }

    @Override
    public List<StoreSearchItemDto> mapCategoriesToDto(List<Category> categories) {
        if ( categories == null ) {
            return null;
        }

        List<StoreSearchItemDto> list = new ArrayList<StoreSearchItemDto>( categories.size() );
        for ( Category category : categories ) {
            list.add( toDto( category ) );
        }

        return list;
    }

    @Override
    public List<StoreSearchItemDto> mapCountriesToDto(List<Country> countries) {
        if ( countries == null ) {
            return null;
        }

        List<StoreSearchItemDto> list = new ArrayList<StoreSearchItemDto>( countries.size() );
        for ( Country country : countries ) {
            list.add( toDto( country ) );
        }

        return list;
    }

    @Override
    public StoreSearchItemDto toDto(District district) {
        if ( district == null ) {
            return null;
        }

        StoreSearchItemDto.StoreSearchItemDtoBuilder storeSearchItemDto = StoreSearchItemDto.builder();

        // The district code is the id and is also repeated at the front of the label, so code D07
        // with description North gives id D07 and description "D07 - North".
        storeSearchItemDto.id( district.getDistrictCode() );
        storeSearchItemDto.description( district.getDistrictCode() + " - " + district.getDistrictDescription() );

        return storeSearchItemDto.build();
    }

    @Override
    public StoreSearchItemDto toDto(Category category) {
        if ( category == null ) {
            return null;
        }

        StoreSearchItemDto.StoreSearchItemDtoBuilder storeSearchItemDto = StoreSearchItemDto.builder();

        // The numeric id is turned into text, so 42 becomes "42"; when the id is null the
        // builder's id is simply not set.
        if ( category.getCategoryId() != null ) {
            storeSearchItemDto.id( String.valueOf( category.getCategoryId() ) );
        }
        storeSearchItemDto.description( category.getCategoryDescription() );

        return storeSearchItemDto.build();
    }

    @Override
    public StoreSearchItemDto toDto(Country country) {
        if ( country == null ) {
            return null;
        }

        StoreSearchItemDto.StoreSearchItemDtoBuilder storeSearchItemDto = StoreSearchItemDto.builder();

        // Code and description are copied as they are, with no code prefix in the description as
        // districts have.
        storeSearchItemDto.id( country.getCountryCode() );
        storeSearchItemDto.description( country.getCountryDescription() );

        return storeSearchItemDto.build();
    }
}
