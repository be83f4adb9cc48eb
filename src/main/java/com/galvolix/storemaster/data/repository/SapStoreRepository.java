/*
 * CRUD, paging and Specification queries for SapStore entities keyed by String ids; StoreService
 * lists, checks and deletes these rows through it.
 */
package com.galvolix.storemaster.data.repository;

import com.galvolix.storemaster.data.domain.SapStore;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.ListCrudRepository;

public interface SapStoreRepository
  extends ListCrudRepository<SapStore, String>,
    JpaRepository<SapStore, String>,
    JpaSpecificationExecutor<SapStore> {

}
