/*
 * Describes an error reply: a main message, a list of detail lines, and a flag saying whether the
 * condition may be overridden.
 */
package com.galvolix.storemaster.api.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class ErrorDto {
    private String message;
    private List<String> messageDetails;
    private Boolean canOverride;
}
