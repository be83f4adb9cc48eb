/*
 * Exposes category maintenance over HTTP under /api/v1/category: saving, deleting and paged
 * searching. Each handler maps incoming data to domain objects, hands them to CategoryService and
 * maps what comes back into response DTOs, with paging parameters turned into a PageRequest by
 * PaginationMapper.
 */
package com.galvolix.storemaster.api.rest.v1;

import com.galvolix.storemaster.api.dto.CategoriesDto;
import com.galvolix.storemaster.api.dto.CategoryDto;
import com.galvolix.storemaster.api.mapper.CategoryMapper;
import com.galvolix.storemaster.api.mapper.PaginationMapper;
import com.galvolix.storemaster.api.validator.annotation.ValidCategorySaveDto;
import com.galvolix.storemaster.data.domain.Category;
import com.galvolix.storemaster.service.CategoryService;

import jakarta.validation.Valid;
import jakarta.validation.constraints.Min;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.http.HttpStatus;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/v1/category")
@Validated
public class CategoryController {

    private static final Logger log = LoggerFactory.getLogger(CategoryController.class);

    private final CategoryService categoryService;

    private final CategoryMapper categoryMapper;

    private final PaginationMapper paginationMapper;
    
    public CategoryController(CategoryService categoryService,
            CategoryMapper categoryMapper,
            PaginationMapper paginationMapper) {
        this.categoryService = categoryService;
        this.categoryMapper = categoryMapper;
        this.paginationMapper = paginationMapper;
    }    

    /**
     * The body must pass bean validation and the save-specific category rule before it is mapped
     * to a Category; the service decides between creating and updating, and the entity it returns
     * is what is sent back.
     */
    @PostMapping
    public CategoryDto save(@Valid @RequestBody @ValidCategorySaveDto CategoryDto categoryDto) {
        Category category = categoryMapper.fromDto(categoryDto);
        return categoryMapper.toDto(categoryService.saveOrCreate(category));
    }

    /**
     * Deleting responds with status 200 and an empty body; categoryId is a required parameter, so
     * a request without it fails before reaching the service.
     */
    @DeleteMapping
    @ResponseStatus(HttpStatus.OK)
    public void delete(@Valid @RequestParam("categoryId") Long categoryId) {
        categoryService.delete(categoryId);
    }
    
    @GetMapping("/search")
    public CategoriesDto search(@Valid @RequestParam(value = "description", required = false) String description,
            @RequestParam(value = "page", defaultValue = "0") @Min(0) int page,
            @RequestParam(value = "size") @Min(1) int size) {
        // Results come back ordered by category_id ascending; this sort name is passed unchanged
        // into the page request given to the service search.
        Sort sort = Sort.by(new Sort.Order(Sort.Direction.ASC, "category_id"));
        PageRequest pageRequest = paginationMapper.pageFromDto(page, size, sort);
        
        // A missing description is passed on to the service as null.
        Page<Category> results = categoryService.search(description, pageRequest);

        return CategoriesDto.builder()
                .categories(categoryMapper.mapToDto(results))
                .pagination(paginationMapper.pageToDto(results))
                .build();
    }
    
}
