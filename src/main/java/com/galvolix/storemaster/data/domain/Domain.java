/*
 * The audit columns shared by Category and District, filled by Hibernate the way Store fills its
 * own: the user from DomainGenerator on every write, the creation time once on insert and the
 * modification time on every insert and update.
 */
package com.galvolix.storemaster.data.domain;

import jakarta.persistence.Column;
import jakarta.persistence.MappedSuperclass;

import java.time.LocalDateTime;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.GenerationTime;
import org.hibernate.annotations.GeneratorType;
import org.hibernate.annotations.UpdateTimestamp;

@MappedSuperclass
@Getter
@Setter
@ToString
public abstract class Domain {

    @Column(name = "created_by", updatable = false)
    @GeneratorType(type = DomainGenerator.class, when = GenerationTime.ALWAYS)
    private String createdBy;

    @CreationTimestamp
    @Column(name = "created_date", updatable = false)
    private LocalDateTime createdDate;

    @Column(name = "last_emp_id")
    @GeneratorType(type = DomainGenerator.class, when = GenerationTime.ALWAYS)
    private String modifiedBy;

    @UpdateTimestamp
    @Column(name = "last_dt_tm")
    private LocalDateTime modifiedDate;
}
