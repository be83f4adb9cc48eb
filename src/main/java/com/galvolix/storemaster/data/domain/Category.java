/*
 * Maps the category table to an entity with a numeric key and a description. The key comes from
 * the database sequence category_id, fetched one value per insert because allocationSize is 1, so
 * ids follow the sequence with no blocks reserved in memory.
 */
package com.galvolix.storemaster.data.domain;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.SequenceGenerator;
import jakarta.persistence.Table;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Entity
@Table(name = "category")
@ToString
@Getter
@Setter
public class Category extends Domain {

    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "sequence")
    @SequenceGenerator(name = "sequence", sequenceName = "category_id", allocationSize = 1)
    @Column(name = "category_id")
    private Long categoryId;

    @Column(name = "category_desc")
    private String categoryDescription;
}
