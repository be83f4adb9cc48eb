/*
 * CRUD, paging and Specification queries for District entities keyed by Long ids; it declares no
 * query methods of its own.
 */
package com.galvolix.storemaster.data.repository;

import com.galvolix.storemaster.data.domain.District;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.ListCrudRepository;

public interface DistrictRepository
  extends ListCrudRepository<District, Long>,
    JpaRepository<District, Long>,
    JpaSpecificationExecutor<District> {

}
