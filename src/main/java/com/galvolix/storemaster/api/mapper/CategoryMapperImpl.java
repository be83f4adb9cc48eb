/*
 * Implements CategoryMapper by hand, copying the id, the description and the audit fields between
 * Category and CategoryDto. fromDto(Long) gives a Category that carries only its id, which is how
 * StoreMapperImpl links a store to its category. Each method returns null for null input.
 */
package com.galvolix.storemaster.api.mapper;

import com.galvolix.storemaster.api.dto.CategoryDto;
import com.galvolix.storemaster.data.domain.Category;

import java.util.ArrayList;
import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.stereotype.Component;

@Component
public class CategoryMapperImpl implements CategoryMapper {

    @Override
    public Category fromDto(CategoryDto categoryDto) {
        if ( categoryDto == null ) {
            return null;
        }

        Category category = new Category();

        category.setCategoryId( categoryDto.getCategoryId() );
        category.setCategoryDescription( categoryDto.getCategoryDescription() );
        category.setCreatedBy( categoryDto.getCreatedBy() );
        category.setCreatedDate( categoryDto.getCreatedDate() );
        category.setModifiedBy( categoryDto.getModifiedBy() );
        category.setModifiedDate( categoryDto.getModifiedDate() );

        return category;
    }

    @Override
    public Category fromDto(Long categoryId) {
        if ( categoryId == null ) {
            return null;
        }

        Category category = new Category();

        category.setCategoryId( categoryId );

        return category;
    }

    @Override
    public CategoryDto toDto(Category category) {
        if ( category == null ) {
            return null;
        }

        CategoryDto.CategoryDtoBuilder categoryDto = CategoryDto.builder();

        categoryDto.categoryId( category.getCategoryId() );
        categoryDto.categoryDescription( category.getCategoryDescription() );
        categoryDto.createdBy( category.getCreatedBy() );
        categoryDto.createdDate( category.getCreatedDate() );
        categoryDto.modifiedBy( category.getModifiedBy() );
        categoryDto.modifiedDate( category.getModifiedDate() );

        return categoryDto.build();
    }

    /**
     * Converts only the content of the current page, in page order.
     */
    @Override
    public List<CategoryDto> mapToDto(Page<Category> categories) {
        if ( categories == null ) {
            return null;
        }

        List<CategoryDto> list = new ArrayList<CategoryDto>();
        for ( Category category : categories ) {
            list.add( toDto( category ) );
        }

        return list;
    }
}
