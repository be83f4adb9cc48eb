/*
 * Data access for Store rows keyed by String store ids. One native query pages through stores
 * filtered by any mix of criteria and maps each row to StoreSearchResult by column alias. Another
 * clones an existing row under a new id entirely inside the database. StoreService supplies the
 * zip wildcard, the user and the timestamp that these queries need.
 */
package com.galvolix.storemaster.data.repository;

import com.galvolix.storemaster.data.domain.Store;
import com.galvolix.storemaster.data.domain.StoreSearchResult;

import java.time.LocalDateTime;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.ListCrudRepository;
import org.springframework.data.repository.query.Param;

public interface StoreRepository
  extends ListCrudRepository<Store, String>,
    JpaRepository<Store, String>,
    JpaSpecificationExecutor<Store> {
  /**
   * Each filter is skipped when its parameter is null, so passing all nulls returns every store.
   * City, state, country and district compare without regard to case, and zip uses LIKE, so a
   * caller passing '021%' matches '02134'. The left joins keep stores with no matching district or
   * category row and give null for those columns. Aliases must match the StoreSearchResult getter
   * names; category returns the description text, and district returns the code.
   */
  @Query(
    value =
      "SELECT s.store_id as storeId, "
        + "      s.name as name, "
        + "      c.category_desc as category, "
        + "      s.city as city, "
        + "      s.state as state, "
        + "      s.country as country, "
        + "      s.zip as zip, "
        + "      s.drop_store_id as dropStoreId, "
        + "      s.created_by as createdBy, "
        + "      s.created_date as createdDate, "
        + "      d.district_code as district, "
        + "      s.last_emp_id as modifiedBy, "
        + "      s.last_dt_tm as modifiedDate "
        + " FROM Store s "
        + " LEFT OUTER JOIN District d ON d.district_code = s.district_code "
        +
      "LEFT OUTER JOIN Category c ON c.category_id = s.category_id "
        + " WHERE (:storeId is NULL OR s.store_id = :storeId) "
        +
      " AND (:city is NULL OR UPPER(s.city) = UPPER(:city)) "
        +
      "AND (:zip is NULL OR UPPER(s.zip) like UPPER(:zip)) "
        +
      "AND (:state is NULL OR UPPER(s.state) = UPPER(:state)) "
        +
      " AND (:country is NULL OR UPPER(s.country) = UPPER(:country)) "
        +
      " AND (:categoryId is NULL OR s.category_id = :categoryId) "
        +
      " AND (:districtCode is NULL OR UPPER(s.district_code) = UPPER(:districtCode)) "
        +
      " AND (:dropStoreId is NULL OR s.drop_store_id = :dropStoreId) ",
    nativeQuery = true
  )
  Page<StoreSearchResult> findAllBy(
    @Param("storeId") String storeId,
    @Param("city") String city,
    @Param("state") String state,
    @Param("zip") String zip,
    @Param("country") String country,
    @Param("categoryId") Long categoryId,
    @Param("districtCode") String districtCode,
    @Param("dropStoreId") String dropStoreId,
    Pageable page
  );

  @Modifying
  @Query(value =
      "insert into store (" +
          "    store_id, name, ab_name, addr1, addr2, addr3, city, state, zip, country, contact, region, phone, fax, email, " +
          "    tm_bgn_deliv, tm_end_deliv, district_code, drop_store_id, in_transit, delivery_notes1, delivery_notes2, " +
          "    delivery_notes3, delivery_notes4, delivery_notes5, max_cartons_rcv, weekday_target_t, saturday_target_t, " +
          "    sunday_target_t, monday_target_t, tuesday_target_t, wednesday_target_t, thursday_target_t, friday_target_t, " +
          "    category_id, type_, bol_splt_cde, agent_routing, misc_1, misc_2, misc_3, misc_4, hold_load_flg, created_by, " +
          "    created_date, last_emp_id, last_dt_tm " +
          " )" +
          " (" +
          "   SELECT " +
          "    ?2, name, ab_name, addr1, addr2, addr3, city, state, zip, country, contact, region, phone, fax, email, " +
          "    tm_bgn_deliv, tm_end_deliv, 'NEW', drop_store_id, in_transit, delivery_notes1, delivery_notes2, " +
          "    delivery_notes3, delivery_notes4, delivery_notes5, max_cartons_rcv, weekday_target_t, saturday_target_t, " +
          "    sunday_target_t, monday_target_t, tuesday_target_t, wednesday_target_t, thursday_target_t, friday_target_t, " +
          "    category_id, type_, bol_splt_cde, agent_routing, misc_1, misc_2, misc_3, misc_4, hold_load_flg, " +
          "    ?3, ?4, ?3, ?4 " +
          "   FROM STORE " +
          "   WHERE STORE_ID = ?1" +
          " )",
      nativeQuery = true)
  void saveCopy(String fromStoreId, String toStoreId, String userName, LocalDateTime timestamp);
}
