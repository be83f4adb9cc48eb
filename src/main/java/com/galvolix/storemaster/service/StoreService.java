/*
 * Applies store rules on top of StoreRepository and SapStoreRepository: search, fetch, create,
 * copy and delete stores, and list or check SAP store rows. Creating a store that carries an SAP
 * site id also deletes the SAP row with the same id, in the same transaction as the save.
 */
package com.galvolix.storemaster.service;

import com.galvolix.storemaster.config.SecurityConfig;
import com.galvolix.storemaster.data.domain.SapStore;
import com.galvolix.storemaster.data.domain.Store;
import com.galvolix.storemaster.data.domain.StoreSearch;
import com.galvolix.storemaster.data.domain.StoreSearchResult;
import com.galvolix.storemaster.data.repository.SapStoreRepository;
import com.galvolix.storemaster.data.repository.StoreRepository;

import jakarta.transaction.Transactional;

import java.time.LocalDateTime;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

@Service
public class StoreService {
	private final static Logger log = LoggerFactory.getLogger(StoreService.class);

	private final StoreRepository storeRepository;
	private final SapStoreRepository sapStoreRepository;

	public StoreService(StoreRepository storeRepository, SapStoreRepository sapStoreRepository) {
		this.storeRepository = storeRepository;
		this.sapStoreRepository = sapStoreRepository;
	}

	public Page<StoreSearchResult> search(StoreSearch storeSearch, Pageable page) {
		String zip = storeSearch.getZip();
		// Only zip gets a trailing wildcard, which makes it a prefix match: '021' becomes '021%'.
		// A null zip stays null so the query skips that filter.
		if (zip != null) {
			zip = zip + '%';
		}
		return storeRepository.findAllBy(
        storeSearch.getStoreId(),
        storeSearch.getCity(),
        storeSearch.getState(),
        zip,
        storeSearch.getCountry(),
        storeSearch.getCategoryId(),
        storeSearch.getDistrictCode(),
        storeSearch.getDropStoreId(),
        page);
	}

	public Store get(String storeId) {
		// orElseThrow with no argument throws NoSuchElementException for an unknown id.
		return storeRepository.findById(storeId).orElseThrow();
	}

	public Page<SapStore> getAllSap(Pageable page) {
		return sapStoreRepository.findAll(page);
	}

  @Transactional
	public Store create(Store store) {
		// The flag defaults to 'N'. A non-null SAP site id sets it to 'Y' and deletes the SAP row
		// keyed by this store id, so the delete and the save commit or roll back together.
		store.setSapOwned("N");
		if (store.getSapSiteId() != null) {
			store.setSapOwned("Y");
			sapStoreRepository.deleteById(store.getStoreId());
		}
		return storeRepository.save(store);
	}

	@Transactional
	public Store createCopy(String fromStoreId, String toStoreId) {
    // The copy happens in the database first, then findById reads the new row back. It throws if
    // the source id matched nothing and so no row was inserted.
    storeRepository.saveCopy(fromStoreId, toStoreId, SecurityConfig.Security.getUsername(), LocalDateTime.now());
		return storeRepository.findById(toStoreId).orElseThrow();
	}

	@Transactional
	public void delete(String storeId) {
		storeRepository.deleteById(storeId);
	}

  public boolean doesStoreExist(String storeId) {
    return storeRepository.existsById(storeId);
  }

  public boolean doesSapStoreExist(String sapStoreId) {
    return sapStoreRepository.existsById(sapStoreId);
  }
}
