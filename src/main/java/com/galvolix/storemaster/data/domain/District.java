/*
 * Maps the district table to an entity keyed by a district code that the caller assigns. The
 * entity holds a description that is declared not-null and an optional agent code.
 */
package com.galvolix.storemaster.data.domain;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@Entity
@Table(name = "district")
public class District extends Domain {
    
    @Id
    @Column(name = "district_code")
    private String districtCode;
    
    @Column(name = "district_desc", nullable = false)
    private String districtDescription;

    /**
     * A wrapper Integer, so a district can have no agent code.
     */
    @Column(name = "agent_code")
    private Integer agentCode;

}
