/*
 * Declares how stores move between the SAP source record, the Store entity and the API's StoreDto;
 * StoreMapperImpl implements it by hand. Reading from a Store formats delivery windows as "HH:mm"
 * and target times as "HHmm", and writing back parses the same two formats, putting each time on
 * today's date. Writing also fills many null text fields with "@" and turns categoryId into a
 * Category through CategoryMapper.
 */
package com.galvolix.storemaster.api.mapper;

import com.galvolix.storemaster.api.dto.StoreDto;
import com.galvolix.storemaster.data.domain.SapStore;
import com.galvolix.storemaster.data.domain.Store;

import java.time.LocalDateTime;
import java.util.List;

import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.springframework.data.domain.Page;

@org.mapstruct.Mapper(componentModel = "spring", uses = {CategoryMapper.class})
public interface StoreMapper {

    // Maps only the page content to DTOs; page counts and flags are left to PaginationMapper.
    List<StoreDto> mapToDto(Page<SapStore> sapStores);

    // The SAP record's sapStoreId becomes sapSiteId; the other entries rename SAP columns to the
    // API's names.
    @Mappings(value = {
            @Mapping(target = "sapSiteId", source = "sapStoreId"),
            @Mapping(target = "abbreviatedName", source = "abName"),
            @Mapping(target = "storeNumber", source = "storeId"),
            @Mapping(target = "storeName", source = "name"),
            @Mapping(target = "shoppingCenterName", source = "addressOne"),
            @Mapping(target = "streetAddress", source = "addressTwo"),
            @Mapping(target = "suiteAddress", source = "addressThree"),
            @Mapping(target = "contactName", source = "contact")
    })
    StoreDto toDto(SapStore sapStore);

    // Flattens the district and category into code/description pairs and formats the delivery
    // window with toDtoColon.
    @Mappings(value = {
            @Mapping(target = "storeNumber", source = "storeId"),
            @Mapping(target = "storeName", source = "name"),
            @Mapping(target = "shoppingCenterName", source = "addressOne"),
            @Mapping(target = "streetAddress", source = "addressTwo"),
            @Mapping(target = "suiteAddress", source = "addressThree"),
            @Mapping(target = "contactName", source = "contact"),
            @Mapping(target = "acceptDeliveryTimeEnd", expression = "java(toDtoColon(store.getTimeEndDelivery(), true))"),
            @Mapping(target = "acceptDeliveryTimeStart", expression = "java(toDtoColon(store.getTimeBeginDelivery(), true))"),
            @Mapping(target = "districtCode", source = "district.districtCode"),
            @Mapping(target = "districtDescription", source = "district.districtDescription"),
            @Mapping(target = "categoryId", source = "category.categoryId"),
            @Mapping(target = "categoryDescription", source = "category.categoryDescription"),
            @Mapping(target = "abbreviatedName", source = "abName")
    })
    StoreDto toDto(Store store);

    // Formats the time of day as "HHmm"
    default String toDto(LocalDateTime time) {
        // A null time stays null, so unset target times reach the DTO as null.
        if (time == null)
            return null;

        // Only hour and minute survive, zero-padded: 07:05 on any date gives "0705".
        return String.format("%02d", time.getHour()) + String.format("%02d", time.getMinute());
    }

    // Formats the time of day as "HH:mm"
    default String toDtoColon(LocalDateTime time, boolean colon) {
        if (time == null)
            return null;

        // Same fields with a colon: 14:30 gives "14:30", which fromDtoColon reads back.
        return String.format("%02d", time.getHour()) + ":" + String.format("%02d", time.getMinute());
    }

    // Text fields with defaultValue "@" receive "@" when the DTO value is null;
    // shoppingCenterName, streetAddress, city, state and other fields without one stay null.
    @Mappings(value = {
            @Mapping(source = "storeNumber", target = "storeId"),
            @Mapping(source = "storeName", target = "name", defaultValue = "@"),
            @Mapping(source = "shoppingCenterName", target = "addressOne"),
            @Mapping(source = "streetAddress", target = "addressTwo"),
            @Mapping(source = "suiteAddress", target = "addressThree", defaultValue = "@"),
            @Mapping(source = "contactName", target = "contact", defaultValue = "@"),
            @Mapping(target = "timeBeginDelivery", expression = "java(fromDtoColon(storeDto.getAcceptDeliveryTimeStart(), true))"),
            @Mapping(target = "timeEndDelivery", expression = "java(fromDtoColon(storeDto.getAcceptDeliveryTimeEnd(), true))"),
            @Mapping(source = "districtCode", target = "district.districtCode"),
            @Mapping(source = "categoryId", target = "category"),
            @Mapping(source = "abbreviatedName", target = "abName", defaultValue = "@"),
            @Mapping(source = "region", target = "region", defaultValue = "@"),
            @Mapping(source = "phone", target = "phone", defaultValue = "@"),
            @Mapping(source = "fax", target = "fax", defaultValue = "@"),
            @Mapping(source = "email", target = "email", defaultValue = "@"),
            @Mapping(source = "deliveryNotesOne", target = "deliveryNotesOne", defaultValue = "@"),
            @Mapping(source = "deliveryNotesTwo", target = "deliveryNotesTwo", defaultValue = "@"),
            @Mapping(source = "deliveryNotesThree", target = "deliveryNotesThree", defaultValue = "@"),
            @Mapping(source = "deliveryNotesFour", target = "deliveryNotesFour", defaultValue = "@"),
            @Mapping(source = "deliveryNotesFive", target = "deliveryNotesFive", defaultValue = "@"),
            @Mapping(source = "type", target = "type", defaultValue = "@"),
            @Mapping(source = "agentRouting", target = "agentRouting", defaultValue = "@"),
            @Mapping(source = "miscOne", target = "miscOne", defaultValue = "@"),
            @Mapping(source = "miscTwo", target = "miscTwo", defaultValue = "@"),
            @Mapping(source = "miscThree", target = "miscThree", defaultValue = "@"),
            @Mapping(source = "miscFour", target = "miscFour", defaultValue = "@")
    })
    Store fromDto(StoreDto storeDto);

    default LocalDateTime fromDto(String time) {
        if (time == null)
            return null;

        // The date part comes from the clock at call time, so the stored value shows when it was
        // mapped, not any date from the DTO.
        LocalDateTime now = LocalDateTime.now();

        // Left-pad to four digits ("930" -> "0930")
        String timeString = String.format("%1$4s", time).replace(' ', '0');

        // The first two characters are the hour and the next two the minute: "0930" gives 09:30.
        // Longer input keeps only its first four characters, a non-digit makes parseInt throw
        // NumberFormatException, and an hour above 23 or minute above 59 makes LocalDateTime.of
        // throw DateTimeException.
        return LocalDateTime.of(now.getYear(), now.getMonth(), now.getDayOfMonth(), Integer.parseInt(timeString.substring(0, 2)), Integer.parseInt(timeString.substring(2, 4)));
    }

    default LocalDateTime fromDtoColon(String time, boolean useColon) {
        if (time == null)
            return null;

        LocalDateTime now = LocalDateTime.now();

        // Expects "HH:mm": characters 0-1 are the hour and 3-4 the minute, skipping index 2, so
        // "08:15" gives 08:15. A one-digit hour such as "8:15" reads "8:" and fails in parseInt,
        // and a string shorter than five characters throws StringIndexOutOfBoundsException.
        return LocalDateTime.of(now.getYear(), now.getMonth(), now.getDayOfMonth(), Integer.parseInt(time.substring(0, 2)), Integer.parseInt(time.substring(3, 5)));
    }
}
