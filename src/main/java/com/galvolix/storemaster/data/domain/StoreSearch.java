/*
 * Holds optional filters for finding stores, built through the Lombok builder because the all-args
 * constructor is package-private. Country is kept as an enum but read back as its name.
 */
package com.galvolix.storemaster.data.domain;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@Builder
@ToString
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class StoreSearch {

	private String city;
	private String storeId;
	private String state;
	private String zip;
	private Country country;
	private Long categoryId;
	private String districtCode;
	private String dropStoreId;


	/**
	 * Overrides the generated getter to return the enum name, for example "CA", or null when no
	 * country was set.
	 */
	public String getCountry() {
		String returnVal = null;
		if (country != null) {
			returnVal = country.name();
		}
		return returnVal;
	}

	/**
	 * districtCode and dropStoreId are not checked, so a search holding only those still reports
	 * empty.
	 */
	public boolean isEmpty() {
		return (city == null && storeId == null && state == null && zip == null && categoryId == null && country == null);
	}

    public static enum Country {

        US, CA, UK, INVALID;

        // Returns null for an unknown or null name
        public static Country get(String country) {
            Country countryEnum = null;
            try{
                // valueOf matches case-sensitively, so "us" yields null; a null name throws and is
                // caught, also giving null.
                countryEnum = valueOf(country);
            }
            catch (Exception ignored) {
            }

            return countryEnum;
        }
    }
}
