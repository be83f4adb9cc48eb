/*
 * Reads districts through DistrictRepository for the store search lists.
 */
package com.galvolix.storemaster.service;

import com.galvolix.storemaster.data.domain.District;
import com.galvolix.storemaster.data.repository.DistrictRepository;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Spring creates one instance of this service and injects its repository through the single
 * constructor below.
 */
@Service
public class DistrictService {
  private final DistrictRepository districtRepository;

  public DistrictService(DistrictRepository districtRepository) {
    this.districtRepository = districtRepository;
  }

  /**
   * Returns every district with no paging; findAll gets no Sort argument, so the database decides
   * the row order.
   */
  public List<District> getAll() {
    return districtRepository.findAll();
  }
}
