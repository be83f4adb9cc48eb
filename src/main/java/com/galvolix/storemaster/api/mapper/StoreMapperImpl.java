/*
 * Implements StoreMapper field by field. The reading methods fill a StoreDto builder, pulling
 * district and category values through null-safe private helpers and formatting times with the
 * interface's toDto and toDtoColon defaults. fromDto works the other way, setting a new Store's
 * fields, substituting "@" for null text, parsing times back with fromDto and fromDtoColon, and
 * handing the category id to the injected CategoryMapper. Each overriding method returns null for
 * null input.
 */
package com.galvolix.storemaster.api.mapper;

import com.galvolix.storemaster.api.dto.StoreDto;
import com.galvolix.storemaster.data.domain.Category;
import com.galvolix.storemaster.data.domain.District;
import com.galvolix.storemaster.data.domain.SapStore;
import com.galvolix.storemaster.data.domain.Store;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.stereotype.Component;

@Component
public class StoreMapperImpl implements StoreMapper{

    /**
     * Field-injected by Spring; fromDto dereferences it on every call, so an instance built with
     * new leaves it null and fromDto throws NullPointerException.
     */
    @Autowired
    private CategoryMapper categoryMapper;

    /**
     * Converts each SapStore with toDto in page order; the page's totals and position are dropped,
     * and an empty page yields an empty list.
     */
    @Override
    public List<StoreDto> mapToDto(Page<SapStore> sapStores) {
        if (sapStores == null) {
            return null;
        }

        List<StoreDto> list = new ArrayList<>();
        // Iterating a Page visits only the current page's content, so at most the page size of
        // items is converted.
        for (SapStore sapStore : sapStores) {
            list.add(toDto(sapStore));
        }

        return list;
    }

    /**
     * Copies only the fields a SapStore shares with StoreDto, so category, region, delivery
     * window, target times and audit fields are not set in the result.
     */
    @Override
    public StoreDto toDto(SapStore sapStore) {
        if (sapStore == null) {
            return null;
        }

        StoreDto.StoreDtoBuilder storeDto = StoreDto.builder();

        storeDto.sapSiteId(sapStore.getSapStoreId());
        storeDto.abbreviatedName(sapStore.getAbName());
        storeDto.storeNumber(sapStore.getStoreId());
        storeDto.storeName(sapStore.getName());
        storeDto.shoppingCenterName(sapStore.getAddressOne());
        storeDto.streetAddress(sapStore.getAddressTwo());
        storeDto.suiteAddress(sapStore.getAddressThree());
        storeDto.contactName(sapStore.getContact());
        storeDto.city(sapStore.getCity());
        storeDto.state(sapStore.getState());
        storeDto.zip(sapStore.getZip());
        storeDto.country(sapStore.getCountry());
        storeDto.phone(sapStore.getPhone());
        storeDto.fax(sapStore.getFax());
        storeDto.email(sapStore.getEmail());
        storeDto.mallType(sapStore.getMallType());
        storeDto.districtCode(sapStore.getDistrictCode());
        storeDto.agentRouting(sapStore.getAgentRouting());

        return storeDto.build();
    }

    /**
     * Unlike toDto(SapStore), this also fills category, region, audit fields, target times, the
     * delivery window and the SAP ownership values.
     */
    @Override
    public StoreDto toDto(Store store) {
        if (store == null) {
            return null;
        }

        StoreDto.StoreDtoBuilder storeDto = StoreDto.builder();

        storeDto.storeNumber(store.getStoreId());
        storeDto.storeName(store.getName());
        storeDto.shoppingCenterName(store.getAddressOne());
        storeDto.streetAddress(store.getAddressTwo());
        storeDto.suiteAddress(store.getAddressThree());
        storeDto.contactName(store.getContact());
        // District and category values go through null-safe helpers, so a Store without a district
        // or category gives null codes and descriptions instead of throwing.
        storeDto.districtCode(storeDistrictDistrictCode(store));
        storeDto.districtDescription(storeDistrictDistrictDescription(store));
        storeDto.categoryId(storeCategoryCategoryId(store));
        storeDto.categoryDescription(storeCategoryCategoryDescription(store));
        storeDto.abbreviatedName(store.getAbName());
        storeDto.sapSiteId(store.getSapSiteId());
        storeDto.sapOwned(store.getSapOwned());
        storeDto.city(store.getCity());
        storeDto.state(store.getState());
        storeDto.zip(store.getZip());
        storeDto.country(store.getCountry());
        storeDto.region(store.getRegion());
        storeDto.phone(store.getPhone());
        storeDto.fax(store.getFax());
        storeDto.email(store.getEmail());
        storeDto.mallType(store.getMallType());
        storeDto.dropStoreId(store.getDropStoreId());
        storeDto.inTransitDays(store.getInTransitDays());
        storeDto.deliveryNotesOne(store.getDeliveryNotesOne());
        storeDto.deliveryNotesTwo(store.getDeliveryNotesTwo());
        storeDto.deliveryNotesThree(store.getDeliveryNotesThree());
        storeDto.deliveryNotesFour(store.getDeliveryNotesFour());
        storeDto.deliveryNotesFive(store.getDeliveryNotesFive());
        storeDto.maxCartonsReceivedPerDay(store.getMaxCartonsReceivedPerDay());
        // Target times lose their date and become four-digit "HHmm" strings; a null time stays
        // null.
        storeDto.mondayTargetTime(toDto(store.getMondayTargetTime()));
        storeDto.tuesdayTargetTime(toDto(store.getTuesdayTargetTime()));
        storeDto.wednesdayTargetTime(toDto(store.getWednesdayTargetTime()));
        storeDto.thursdayTargetTime(toDto(store.getThursdayTargetTime()));
        storeDto.fridayTargetTime(toDto(store.getFridayTargetTime()));
        storeDto.saturdayTargetTime(toDto(store.getSaturdayTargetTime()));
        storeDto.sundayTargetTime(toDto(store.getSundayTargetTime()));
        storeDto.weekdayTargetTime(toDto(store.getWeekdayTargetTime()));
        storeDto.type(store.getType());
        storeDto.splitBolCode(store.getSplitBolCode());
        storeDto.agentRouting(store.getAgentRouting());
        storeDto.miscOne(store.getMiscOne());
        storeDto.miscTwo(store.getMiscTwo());
        storeDto.miscThree(store.getMiscThree());
        storeDto.miscFour(store.getMiscFour());
        storeDto.holdLoadFlag(store.getHoldLoadFlag());
        storeDto.createdBy(store.getCreatedBy());
        // Created and modified audit values pass through unchanged here, and fromDto copies them
        // back from the DTO the same way.
        storeDto.createdDate(store.getCreatedDate());
        storeDto.modifiedBy(store.getModifiedBy());
        storeDto.modifiedDate(store.getModifiedDate());
        // The delivery window uses the colon form "HH:mm", unlike the target times above, and
        // fromDto parses each form with its matching method.
        storeDto.acceptDeliveryTimeEnd(toDtoColon(store.getTimeEndDelivery(), true));
        storeDto.acceptDeliveryTimeStart(toDtoColon(store.getTimeBeginDelivery(), true));

        return storeDto.build();
    }

    /**
     * Builds a new Store whose values mirror toDto(Store), except that districtDescription and
     * categoryDescription are not read, since the district is rebuilt from its code and the
     * category from its id.
     */
    @Override
    public Store fromDto(StoreDto storeDto) {
        if (storeDto == null) {
            return null;
        }

        // A fresh Store is populated; no existing entity with the same id is loaded or merged
        // here.
        Store store = new Store();

        // The district is always a fresh District holding only the code, even when that code is
        // null, so the Store never ends this call with a null district.
        store.setDistrict(storeDtoToDistrict(storeDto));
        store.setStoreId(storeDto.getStoreNumber());
        // Null text becomes the placeholder "@"; only null is tested, so any other value is kept
        // as given.
        if (storeDto.getStoreName() != null) {
            store.setName(storeDto.getStoreName());
        } else {
            store.setName("@");
        }
        // Shopping center and street address have no placeholder, so a null here stays null on the
        // Store.
        store.setAddressOne(storeDto.getShoppingCenterName());
        store.setAddressTwo(storeDto.getStreetAddress());
        if (storeDto.getSuiteAddress() != null) {
            store.setAddressThree(storeDto.getSuiteAddress());
        } else {
            store.setAddressThree("@");
        }
        if (storeDto.getContactName() != null) {
            store.setContact(storeDto.getContactName());
        } else {
            store.setContact("@");
        }
        // The id, null or not, is passed straight to CategoryMapper.fromDto(Long), so handling of
        // a missing id is left to that mapper.
        store.setCategory(categoryMapper.fromDto(storeDto.getCategoryId()));
        if (storeDto.getAbbreviatedName() != null) {
            store.setAbName(storeDto.getAbbreviatedName());
        } else {
            store.setAbName("@");
        }
        if (storeDto.getRegion() != null) {
            store.setRegion(storeDto.getRegion());
        } else {
            store.setRegion("@");
        }
        if (storeDto.getPhone() != null) {
            store.setPhone(storeDto.getPhone());
        } else {
            store.setPhone("@");
        }
        if (storeDto.getFax() != null) {
            store.setFax(storeDto.getFax());
        } else {
            store.setFax("@");
        }
        if (storeDto.getEmail() != null) {
            store.setEmail(storeDto.getEmail());
        } else {
            store.setEmail("@");
        }
        if (storeDto.getDeliveryNotesOne() != null) {
            store.setDeliveryNotesOne(storeDto.getDeliveryNotesOne());
        } else {
            store.setDeliveryNotesOne("@");
        }
        if (storeDto.getDeliveryNotesTwo() != null) {
            store.setDeliveryNotesTwo(storeDto.getDeliveryNotesTwo());
        } else {
            store.setDeliveryNotesTwo("@");
        }
        if (storeDto.getDeliveryNotesThree() != null) {
            store.setDeliveryNotesThree(storeDto.getDeliveryNotesThree());
        } else {
            store.setDeliveryNotesThree("@");
        }
        if (storeDto.getDeliveryNotesFour() != null) {
            store.setDeliveryNotesFour(storeDto.getDeliveryNotesFour());
        } else {
            store.setDeliveryNotesFour("@");
        }
        if (storeDto.getDeliveryNotesFive() != null) {
            store.setDeliveryNotesFive(storeDto.getDeliveryNotesFive());
        } else {
            store.setDeliveryNotesFive("@");
        }
        if (storeDto.getType() != null) {
            store.setType(storeDto.getType());
        } else {
            store.setType("@");
        }
        if (storeDto.getAgentRouting() != null) {
            store.setAgentRouting(storeDto.getAgentRouting());
        } else {
            store.setAgentRouting("@");
        }
        if (storeDto.getMiscOne() != null) {
            store.setMiscOne(storeDto.getMiscOne());
        } else {
            store.setMiscOne("@");
        }
        if (storeDto.getMiscTwo() != null) {
            store.setMiscTwo(storeDto.getMiscTwo());
        } else {
            store.setMiscTwo("@");
        }
        if (storeDto.getMiscThree() != null) {
            store.setMiscThree(storeDto.getMiscThree());
        } else {
            store.setMiscThree("@");
        }
        if (storeDto.getMiscFour() != null) {
            store.setMiscFour(storeDto.getMiscFour());
        } else {
            store.setMiscFour("@");
        }
        // Location, numeric and SAP fields from here on are copied as they are, with no "@"
        // substitution.
        store.setCity(storeDto.getCity());
        store.setState(storeDto.getState());
        store.setZip(storeDto.getZip());
        store.setCountry(storeDto.getCountry());
        store.setInTransitDays(storeDto.getInTransitDays());
        store.setHoldLoadFlag(storeDto.getHoldLoadFlag());
        store.setDropStoreId(storeDto.getDropStoreId());
        store.setMaxCartonsReceivedPerDay(storeDto.getMaxCartonsReceivedPerDay());
        // Audit fields are copied from the DTO; nothing here stamps the current user or time.
        store.setModifiedBy(storeDto.getModifiedBy());
        store.setModifiedDate(storeDto.getModifiedDate());
        // Target times are parsed from "HHmm" with fromDto, so each lands on today's date: "0930"
        // becomes 09:30 today.
        store.setWeekdayTargetTime(fromDto(storeDto.getWeekdayTargetTime()));
        store.setSaturdayTargetTime(fromDto(storeDto.getSaturdayTargetTime()));
        store.setSplitBolCode(storeDto.getSplitBolCode());
        store.setSapOwned(storeDto.getSapOwned());
        store.setSapSiteId(storeDto.getSapSiteId());
        store.setMallType(storeDto.getMallType());
        store.setMondayTargetTime(fromDto(storeDto.getMondayTargetTime()));
        store.setTuesdayTargetTime(fromDto(storeDto.getTuesdayTargetTime()));
        store.setWednesdayTargetTime(fromDto(storeDto.getWednesdayTargetTime()));
        store.setThursdayTargetTime(fromDto(storeDto.getThursdayTargetTime()));
        store.setFridayTargetTime(fromDto(storeDto.getFridayTargetTime()));
        store.setSundayTargetTime(fromDto(storeDto.getSundayTargetTime()));
        store.setCreatedDate(storeDto.getCreatedDate());
        store.setCreatedBy(storeDto.getCreatedBy());
        // Delivery window strings must be in "HH:mm" form for fromDtoColon; a null start or end
        // leaves that time null.
        store.setTimeBeginDelivery(fromDtoColon(storeDto.getAcceptDeliveryTimeStart(), true));
        store.setTimeEndDelivery(fromDtoColon(storeDto.getAcceptDeliveryTimeEnd(), true));

        // The returned Store is not persisted here; saving it is up to the caller.
        return store;
    }

    /**
     * This and the three helpers below walk from store to district or category to one value,
     * returning null at the first missing link; toDto(Store) uses them for the flattened fields.
     */
    private String storeDistrictDistrictCode(Store store) {
        if (store == null) {
            return null;
        }
        District district = store.getDistrict();
        if (district == null) {
            return null;
        }
        String districtCode = district.getDistrictCode();
        if (districtCode == null) {
            return null;
        }
        return districtCode;
    }

    private String storeDistrictDistrictDescription(Store store) {
        if (store == null) {
            return null;
        }
        District district = store.getDistrict();
        if (district == null) {
            return null;
        }
        String districtDescription = district.getDistrictDescription();
        if (districtDescription == null) {
            return null;
        }
        return districtDescription;
    }

    /**
     * Returns the boxed id, so a category without an id maps to a null categoryId rather than 0.
     */
    private Long storeCategoryCategoryId(Store store) {
        if (store == null) {
            return null;
        }
        Category category = store.getCategory();
        if (category == null) {
            return null;
        }
        Long categoryId = category.getCategoryId();
        if (categoryId == null) {
            return null;
        }
        return categoryId;
    }

    private String storeCategoryCategoryDescription(Store store) {
        if (store == null) {
            return null;
        }
        Category category = store.getCategory();
        if (category == null) {
            return null;
        }
        String categoryDescription = category.getCategoryDescription();
        if (categoryDescription == null) {
            return null;
        }
        return categoryDescription;
    }

    /**
     * Builds the nested District for fromDto from the DTO's districtCode alone; the DTO's
     * districtDescription is not carried over.
     */
    protected District storeDtoToDistrict(StoreDto storeDto) {
        if (storeDto == null) {
            return null;
        }

        District district = new District();

        district.setDistrictCode(storeDto.getDistrictCode());

        return district;
    }
}
