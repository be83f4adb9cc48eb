/*
 * Maps one row of the store table to a JPA entity that Hibernate keeps in the second-level cache
 * region storeCache with read-write concurrency. Most text columns start as "@", counters and
 * codes as 0, the split BOL and SAP-owned flags as "N", and the time columns as one fixed
 * timestamp, so a new Store carries these values unless a caller sets them. District and category
 * are many-to-one links through their code and id columns. Hibernate fills the audit fields, and
 * prePersist puts a category in place before the first save.
 */
package com.galvolix.storemaster.data.domain;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.PrePersist;
import jakarta.persistence.Table;

import java.time.LocalDateTime;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.GenerationTime;
import org.hibernate.annotations.GeneratorType;
import org.hibernate.annotations.UpdateTimestamp;

/**
 * READ_WRITE lets concurrent transactions update cached stores, but rows changed by plain SQL
 * outside Hibernate are not seen by this cache.
 */
@Entity
@Table(name = "store")
@Cache(region="storeCache", usage = CacheConcurrencyStrategy.READ_WRITE)
@Getter
@Setter
@ToString
public class Store {

	/**
	 * The key has no generator, so a caller must set storeId before the entity is persisted.
	 */
	@Id
	@Column(name = "store_id")
	private String storeId;

	/**
	 * Text columns like this one default to "@" rather than null, so a field left unset is saved
	 * as "@".
	 */
	@Column(name = "name")
	private String name = "@";

	@Column(name = "ab_name")
	private String abName = "@";

	@Column(name = "type_")
	private String type = "@";

	@ManyToOne
	@JoinColumn(name = "district_code")
	private District district;

	@ManyToOne
	@JoinColumn(name = "category_id")
	private Category category;

	@Column(name = "addr1")
	private String addressOne = "@";

	@Column(name = "addr2")
	private String addressTwo = "@";

	@Column(name = "addr3")
	private String addressThree = "@";

	@Column(name = "city")
	private String city = "@";

	@Column(name = "state")
	private String state = "@";

	@Column(name = "zip")
	private String zip = "@";

	@Column(name = "country")
	private String country = "@";

	@Column(name = "region")
	private String region = "@";

	/**
	 * Numeric columns such as centerId, stopNum and langCode default to 0 rather than null.
	 */
	@Column(name = "center_id")
	private Long centerId = 0L;

	@Column(name = "contact")
	private String contact = "@";

	@Column(name = "phone")
	private String phone = "@";

	@Column(name = "fax")
	private String fax = "@";

	@Column(name = "email")
	private String email = "@";

	@Column(name = "route")
	private String route = "@";

	@Column(name = "stop_num")
	private Long stopNum = 0L;

	@Column(name = "langCode")
	private Long langCode = 0L;

	@Column(name = "agent_routing")
	private String agentRouting = "@";

	/**
	 * Unlike most columns, inTransitDays has no default and stays null until set, as do
	 * dropStoreId and maxCartonsReceivedPerDay.
	 */
	@Column(name = "in_transit")
	private Integer inTransitDays;

	@Column(name = "misc_1")
	private String miscOne = "@";

	@Column(name = "misc_2")
	private String miscTwo = "@";

	@Column(name = "misc_3")
	private String miscThree = "@";

	@Column(name = "misc_4")
	private String miscFour = "@";

	@Column(name = "hold_load_flg")
	private String holdLoadFlag = "@";

	@Column(name = "drop_store_id")
	private String dropStoreId;

	@Column(name = "delivery_notes1")
	private String deliveryNotesOne = "@";

	@Column(name = "delivery_notes2")
	private String deliveryNotesTwo = "@";

	@Column(name = "delivery_notes3")
	private String deliveryNotesThree = "@";

	@Column(name = "delivery_notes4")
	private String deliveryNotesFour = "@";

	@Column(name = "delivery_notes5")
	private String deliveryNotesFive = "@";

	@Column(name = "max_cartons_rcv")
	private Integer maxCartonsReceivedPerDay;

	/**
	 * The delivery window and all target time columns start from the same fixed timestamp instead
	 * of null.
	 */
	@Column(name = "tm_bgn_deliv")
	private LocalDateTime timeBeginDelivery = LocalDateTime.of(1980, 1, 1, 1, 00);

	@Column(name = "tm_end_deliv")
	private LocalDateTime timeEndDelivery = LocalDateTime.of(1980, 1, 1, 1, 00);

	/**
	 * With GenerationTime.ALWAYS, Hibernate asks DomainGenerator for a value on every insert and
	 * update, replacing whatever a caller set here.
	 */
	@Column(name = "last_emp_id")
    @GeneratorType(type = DomainGenerator.class, when = GenerationTime.ALWAYS)
	private String modifiedBy;

	/**
	 * Hibernate sets this to the current time on insert and again on each update.
	 */
	@UpdateTimestamp
	@Column(name = "last_dt_tm")
	private LocalDateTime modifiedDate;

	@Column(name = "weekday_target_t")
	private LocalDateTime weekdayTargetTime = LocalDateTime.of(1980, 1, 1, 1, 00);

	@Column(name = "saturday_target_t")
	private LocalDateTime saturdayTargetTime = LocalDateTime.of(1980, 1, 1, 1, 00);

	@Column(name = "store_agent_update")
	private String storeAgentUpdate;

	/**
	 * Each weekday delivery column defaults to 0.
	 */
	@Column(name = "sun_delivery")
	private Long sundayDelivery = 0L;

	@Column(name = "mon_delivery")
	private Long mondayDelivery = 0L;

	@Column(name = "tue_delivery")
	private Long tuesdayDelivery = 0L;

	@Column(name = "wed_delivery")
	private Long wednesdayDelivery = 0L;

	@Column(name = "thu_delivery")
	private Long thursdayDelivery = 0L;

	@Column(name = "fri_delivery")
	private Long fridayDelivery = 0L;

	@Column(name = "sat_delivery")
	private Long saturdayDelivery = 0L;

	/**
	 * Both this flag and sapOwned default to "N" instead of "@".
	 */
	@Column(name = "bol_splt_cde")
	private String splitBolCode = "N";

	@Column(name = "sap_owned")
	private String sapOwned = "N";

	@Column(name = "sap_site_id")
	private String sapSiteId;

	@Column(name = "mall_type")
	private String mallType;

	@Column(name = "monday_target_t")
	private LocalDateTime mondayTargetTime = LocalDateTime.of(1980, 1, 1, 1, 00);

	@Column(name = "tuesday_target_t")
	private LocalDateTime tuesdayTargetTime = LocalDateTime.of(1980, 1, 1, 1, 00);

	@Column(name = "wednesday_target_t")
	private LocalDateTime wednesdayTargetTime = LocalDateTime.of(1980, 1, 1, 1, 00);

	@Column(name = "thursday_target_t")
	private LocalDateTime thursdayTargetTime = LocalDateTime.of(1980, 1, 1, 1, 00);

	@Column(name = "friday_target_t")
	private LocalDateTime fridayTargetTime = LocalDateTime.of(1980, 1, 1, 1, 00);

	@Column(name = "sunday_target_t")
	private LocalDateTime sundayTargetTime = LocalDateTime.of(1980, 1, 1, 1, 00);

	/**
	 * Hibernate fills this once on insert, and updatable=false keeps later updates from changing
	 * it.
	 */
	@CreationTimestamp
	@Column(name = "created_date", updatable = false)
	private LocalDateTime createdDate;

	/**
	 * DomainGenerator still runs on every write, but updatable=false leaves this column out of
	 * UPDATE statements, so only the insert-time value is stored.
	 */
	@Column(name = "created_by", updatable = false)
	@GeneratorType(type =  DomainGenerator.class , when = GenerationTime.ALWAYS)
	private String createdBy;

    // A store without a category is saved with category 0
    @PrePersist
    void prePersist() {
    	// This runs only before the first persist, so an existing store whose category is later
    	// cleared is not given category 0 again.
    	if (category == null) {
            // The linked Category carries only its id; none of its other fields are set.
            category = new Category();
            category.setCategoryId(0L);
    	}

    }

}
