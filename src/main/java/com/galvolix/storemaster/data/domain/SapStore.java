/*
 * Maps one row of the sap_store table: a store known to SAP that has not been created here yet,
 * keyed by its store number. Creating the store deletes this row; the SAP site id travels to the
 * new store as its sapSiteId.
 */
package com.galvolix.storemaster.data.domain;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Entity
@Table(name = "sap_store")
@Getter
@Setter
@ToString
public class SapStore {

	@Id
	@Column(name = "store_id")
	private String storeId;

	@Column(name = "sap_store_id")
	private String sapStoreId;

	@Column(name = "name")
	private String name;

	@Column(name = "ab_name")
	private String abName;

	@Column(name = "addr1")
	private String addressOne;

	@Column(name = "addr2")
	private String addressTwo;

	@Column(name = "addr3")
	private String addressThree;

	@Column(name = "contact")
	private String contact;

	@Column(name = "city")
	private String city;

	@Column(name = "state")
	private String state;

	@Column(name = "zip")
	private String zip;

	@Column(name = "country")
	private String country;

	@Column(name = "phone")
	private String phone;

	@Column(name = "fax")
	private String fax;

	@Column(name = "email")
	private String email;

	@Column(name = "mall_type")
	private String mallType;

	@Column(name = "district_code")
	private String districtCode;

	@Column(name = "agent_routing")
	private String agentRouting;
}
