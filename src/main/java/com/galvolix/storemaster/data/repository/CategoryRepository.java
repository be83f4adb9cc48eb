/*
 * Data access for Category rows keyed by Long ids. Besides the inherited CRUD, paging and
 * Specification methods, it adds a case-insensitive lookup by description and a paged native
 * search in which a null description matches every row.
 */
package com.galvolix.storemaster.data.repository;

import com.galvolix.storemaster.data.domain.Category;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.ListCrudRepository;
import org.springframework.data.repository.query.Param;

public interface CategoryRepository
  extends ListCrudRepository<Category, Long>,
    JpaRepository<Category, Long>,
    JpaSpecificationExecutor<Category> {
  @Override
  void deleteById(Long categoryId);

  /**
   * Derived query that expects at most one row; if several descriptions differ only by case,
   * Spring Data throws instead of choosing one.
   */
  Optional<Category> findByCategoryDescriptionIgnoreCase(String description);

  /**
   * A null desc makes the first test true, so every row is returned; otherwise the match is exact
   * apart from case, so 'toys' finds 'TOYS'.
   */
  @Query(
    value =
      " SELECT * " +
      "   FROM Category c " +
      " WHERE (:desc is NULL or UPPER(c.category_desc) = UPPER(:desc) ) ",
    nativeQuery = true
  )
  Page<Category> findAllBy(@Param("desc") String desc, Pageable page);
}
