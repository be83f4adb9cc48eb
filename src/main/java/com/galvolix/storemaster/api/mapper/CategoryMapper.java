/*
 * Declares MapStruct conversions between categories and their DTOs, including building a Category
 * from a bare id, which StoreMapperImpl uses for a store's category.
 */
package com.galvolix.storemaster.api.mapper;

import com.galvolix.storemaster.api.dto.CategoryDto;
import com.galvolix.storemaster.data.domain.Category;

import java.util.List;

import org.springframework.data.domain.Page;

@org.mapstruct.Mapper(componentModel = "spring")
public interface CategoryMapper {

    Category fromDto(CategoryDto categoryDto);

    Category fromDto(Long categoryId);

    CategoryDto toDto(Category category);

    List<CategoryDto> mapToDto(Page<Category> categories);

}
