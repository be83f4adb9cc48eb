/*
 * Wraps CategoryRepository for category reads, writes and checks. The full category list is cached
 * under allCategoriesCache. Both delete and saveOrCreate clear every entry of that cache, so the
 * next getAll reloads from the database.
 */
package com.galvolix.storemaster.service;

import com.galvolix.storemaster.data.domain.Category;
import com.galvolix.storemaster.data.repository.CategoryRepository;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

@Service
public class CategoryService {
  private static final Logger log = LoggerFactory.getLogger(CategoryService.class);
  private final CategoryRepository categoryRepository;

  public CategoryService(CategoryRepository categoryRepository) {
    this.categoryRepository = categoryRepository;
  }

  /**
   * The method takes no arguments, so a single list is cached until a delete or save evicts it.
   */
  @Cacheable("allCategoriesCache")
  public List<Category> getAll() {
    return categoryRepository.findAll();
  }

  @CacheEvict(value = "allCategoriesCache", allEntries = true)
  public void delete(Long categoryId) {
    categoryRepository.deleteById(categoryId);
  }

  @CacheEvict(value = "allCategoriesCache", allEntries = true)
  public Category saveOrCreate(Category category) {
    return categoryRepository.save(category);
  }

  public Page<Category> search(String description, Pageable page) {
    return categoryRepository.findAllBy(description, page);
  }

  public boolean doesCategoryExist(Long categoryId) {
    return categoryRepository.existsById(categoryId);
  }

  /**
   * Returns true only when a different category already has this description, ignoring case. A
   * match with the same id is this category itself, so renaming 'toys' to 'Toys' on its own row
   * passes. A new category with a null id and any match counts as a conflict.
   */
  public boolean doesCategoryDescriptionExistElsewhere(Category category) {
    Optional<Category> categoryOptional =
      categoryRepository.findByCategoryDescriptionIgnoreCase(category.getCategoryDescription());
    return (
      categoryOptional.isPresent() &&
      !Objects.equals(category.getCategoryId(), categoryOptional.get().getCategoryId())
    );
  }
}
