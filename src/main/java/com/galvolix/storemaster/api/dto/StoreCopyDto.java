/*
 * Holds a source and target store number, read from JSON under storeNumber and
 * fictitiousStoreNumber. Lombok supplies the builder, the constructors, equality and the getters,
 * while the setters are written by hand.
 */
package com.galvolix.storemaster.api.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Builder
@ToString
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode
@Getter
public class StoreCopyDto {

    @JsonProperty(value = "storeNumber")
    @NotNull
    String fromStoreNumber;

    @JsonProperty(value = "fictitiousStoreNumber")
    @NotNull
    String toStoreNumber;

    @JsonProperty(value = "storeNumber")
    public void setFromStoreNumber(String fromStoreNumber) {
        this.fromStoreNumber = fromStoreNumber;
    }

    @JsonProperty(value = "fictitiousStoreNumber")
    public void setToStoreNumber(String toStoreNumber) {
        this.toStoreNumber = toStoreNumber;
    }
}
