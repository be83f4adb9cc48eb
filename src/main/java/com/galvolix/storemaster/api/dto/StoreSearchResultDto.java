/*
 * Carries one row of a store search as JSON, with the store and drop store numbers under store
 * and dropStore and the audit dates as year-month-day text.
 */
package com.galvolix.storemaster.api.dto;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.time.LocalDate;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class StoreSearchResultDto {

    String store;

    String dropStore;

    String name;

    String city;

    String state;

    String country;

    String category;

    String district;

    String zip;

    String createdBy;

    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd")
    LocalDate createdDate;

    String modifiedBy;

    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd")
    LocalDate modifiedDate;
}
