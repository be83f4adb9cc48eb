package com.galvolix.storemaster.api.mapper;

/**
 * Marker interface for mappers.
 */
public interface Mapper {
}
