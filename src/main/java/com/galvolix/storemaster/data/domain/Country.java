/*
 * Maps the country table to an entity keyed by a country code. No generator is declared, so the
 * caller must set the code; unlike Category and District, it does not extend Domain.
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
@Table(name = "country")
@Getter
@Setter
@ToString
public class Country {

    @Id
    @Column(name = "country_code")
    private String countryCode;

    @Column(name = "countryDesc")
    private String countryDescription;
}
