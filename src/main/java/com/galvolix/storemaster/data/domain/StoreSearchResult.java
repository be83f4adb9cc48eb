/*
 * Read-only view of one store search row: Spring Data fills each getter from the query column
 * alias that has the same name.
 */
package com.galvolix.storemaster.data.domain;

import java.time.LocalDate;

public interface StoreSearchResult {
  String getStoreId();

  String getName();

  String getCategory();

  String getState();

  String getCity();

  String getCountry();

  String getDistrict();

  String getZip();

  String getDropStoreId();

  String getCreatedBy();

  LocalDate getCreatedDate();

  String getModifiedBy();

  LocalDate getModifiedDate();
}
