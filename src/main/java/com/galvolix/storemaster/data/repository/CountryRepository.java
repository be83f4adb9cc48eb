/*
 * CRUD, paging and Specification queries for Country entities keyed by String ids, with no custom
 * queries of its own.
 */
package com.galvolix.storemaster.data.repository;

import com.galvolix.storemaster.data.domain.Country;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.ListCrudRepository;

public interface CountryRepository
  extends ListCrudRepository<Country, String>,
    JpaRepository<Country, String>,
    JpaSpecificationExecutor<Country> {}
