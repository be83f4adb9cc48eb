/*
 * Carries one category as JSON, with audit fields recording who created it and who last changed
 * it.
 */
package com.galvolix.storemaster.api.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.time.LocalDateTime;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class CategoryDto {
    @JsonProperty("categoryId")
    Long categoryId;
    @JsonProperty("categoryDescription")
    @NotNull
    String categoryDescription;
    @JsonProperty("createdBy")
    String createdBy;
    /**
     * Both timestamps are read and written as text of the form year-month-day
     * hours:minutes:seconds, with no time zone and no fractional seconds.
     */
    @JsonProperty("createdDate")
    @JsonFormat
            (shape = JsonFormat.Shape.STRING,
                    pattern = "yyyy-MM-dd HH:mm:ss")
    LocalDateTime createdDate;
    @JsonProperty("modifiedBy")
    String modifiedBy;
    @JsonProperty("modifiedDate")
    @JsonFormat
            (shape = JsonFormat.Shape.STRING,
                    pattern = "yyyy-MM-dd HH:mm:ss")
    LocalDateTime modifiedDate;
}
