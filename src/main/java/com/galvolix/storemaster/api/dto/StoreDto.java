/*
 * Carries one store's record between JSON and Java, covering address, contact, delivery windows,
 * routing, category and audit fields. Jackson fills it through the no-argument constructor and
 * setters, and Java code can build it with the builder. The @NotNull rules are checked only when
 * Bean Validation runs on an instance, such as a @Valid request body. Parsing JSON does not check
 * them.
 */
package com.galvolix.storemaster.api.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.time.LocalDateTime;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class StoreDto {

    @JsonProperty("storeNumber")
    @NotNull
    String storeNumber;

    @JsonProperty("sapSiteId")
    String sapSiteId;

    @JsonProperty("sapOwned")
    String sapOwned;

    @JsonProperty("storeName")
    String storeName;

    @JsonProperty
    String abbreviatedName;

    @JsonProperty("shoppingCenterName")
    @NotNull
    String shoppingCenterName;

    @JsonProperty("streetAddress")
    @NotNull
    String streetAddress;

    @JsonProperty("suiteAddress")
    String suiteAddress;

    @JsonProperty("city")
    @NotNull
    String city;

    @JsonProperty("state")
    @NotNull
    String state;

    @JsonProperty("zip")
    @NotNull
    String zip;

    @JsonProperty("country")
    @NotNull
    String country;

    @JsonProperty("contactName")
    String contactName;

    @JsonProperty("region")
    String region;

    @JsonProperty("phone")
    String phone;

    @JsonProperty("fax")
    String fax;

    @JsonProperty("email")
    String email;

    @JsonProperty("mallType")
    String mallType;

    @JsonProperty("acceptDeliveryTimeStart")
    String acceptDeliveryTimeStart;

    @JsonProperty("acceptDeliveryTimeEnd")
    String acceptDeliveryTimeEnd;

    @JsonProperty("districtCode")
    @NotNull
    String districtCode;

    @JsonProperty("districtDescription")
    String districtDescription;

    @JsonProperty("agent")
    String agent;

    @JsonProperty("dropStoreId")
    @NotNull
    String dropStoreId;

    @JsonProperty("inTransitDays")
    @NotNull
    Integer inTransitDays;

    @JsonProperty("deliveryNotesOne")
    String deliveryNotesOne;

    @JsonProperty("deliveryNotesTwo")
    String deliveryNotesTwo;

    @JsonProperty("deliveryNotesThree")
    String deliveryNotesThree;

    @JsonProperty("deliveryNotesFour")
    String deliveryNotesFour;

    @JsonProperty("deliveryNotesFive")
    String deliveryNotesFive;

    @JsonProperty("maxCartonsReceivedPerDay")
    @NotNull
    Integer maxCartonsReceivedPerDay;

    /**
     * The target and delivery times are plain strings, and no time format is checked.
     */
    @JsonProperty("mondayTargetTime")
    String mondayTargetTime;

    @JsonProperty("tuesdayTargetTime")
    String tuesdayTargetTime;

    @JsonProperty("wednesdayTargetTime")
    String wednesdayTargetTime;

    @JsonProperty("thursdayTargetTime")
    String thursdayTargetTime;

    @JsonProperty("fridayTargetTime")
    String fridayTargetTime;

    @JsonProperty("saturdayTargetTime")
    String saturdayTargetTime;

    @JsonProperty("sundayTargetTime")
    String sundayTargetTime;

    @JsonProperty("weekdayTargetTime")
    String weekdayTargetTime;

    @JsonProperty("categoryId")
    Long categoryId;

    @JsonProperty("categoryDescription")
    String categoryDescription;

    @JsonProperty("type")
    String type;

    @JsonProperty("splitBolCode")
    String splitBolCode;

    @JsonProperty("agentRouting")
    String agentRouting;

    @JsonProperty("miscOne")
    String miscOne;

    @JsonProperty("miscTwo")
    String miscTwo;

    @JsonProperty("miscThree")
    String miscThree;

    @JsonProperty("miscFour")
    String miscFour;

    @JsonProperty("holdLoadFlag")
    String holdLoadFlag;

    @JsonProperty("createdBy")
    String createdBy;

    /**
     * Values must match the pattern exactly, with a space between date and time, 24-hour hours and
     * whole seconds. An ISO string with a "T" or fractional seconds fails to parse.
     */
    @JsonProperty("createdDate")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", shape = JsonFormat.Shape.STRING)
    LocalDateTime createdDate;

    @JsonProperty("modifiedBy")
    String modifiedBy;

    @JsonProperty("modifiedDate")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", shape = JsonFormat.Shape.STRING)
    LocalDateTime modifiedDate;

}
