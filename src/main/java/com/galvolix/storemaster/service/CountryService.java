/*
 * Reads countries through CountryRepository for the store search lists.
 */
package com.galvolix.storemaster.service;

import com.galvolix.storemaster.data.domain.Country;
import com.galvolix.storemaster.data.repository.CountryRepository;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Spring creates one instance of this service and injects its repository, so every caller shares
 * the same countryRepository.
 */
@Service
public class CountryService {
  private final CountryRepository countryRepository;

  public CountryService(CountryRepository countryRepository) {
    this.countryRepository = countryRepository;
  }

  /**
   * findAll is called without a Sort, so the database decides the order in which the countries
   * come back.
   */
  public List<Country> getAll() {
    return countryRepository.findAll();
  }
}
