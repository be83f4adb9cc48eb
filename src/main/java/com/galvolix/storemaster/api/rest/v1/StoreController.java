/*
 * Serves the store endpoints under /api/v1/store: district, category and country lists,
 * single-store lookup, a paged list of SAP stores, store create and save, copying one store number
 * to another, and a filtered paged store search. Every handler follows the same path: request data
 * becomes domain objects or query settings, one of the services is called, and the result is
 * mapped back to DTOs. Paged handlers build a PageRequest through PaginationMapper and return both
 * the mapped rows and pagination details taken from the same Page object.
 */
package com.galvolix.storemaster.api.rest.v1;

import com.galvolix.storemaster.api.dto.StoreCopyDto;
import com.galvolix.storemaster.api.dto.StoreDto;
import com.galvolix.storemaster.api.dto.StoreSearchListsDto;
import com.galvolix.storemaster.api.dto.StoreSearchResultsDto;
import com.galvolix.storemaster.api.dto.StoresDto;
import com.galvolix.storemaster.api.mapper.PaginationMapper;
import com.galvolix.storemaster.api.mapper.StoreMapper;
import com.galvolix.storemaster.api.mapper.StoreSearchItemMapper;
import com.galvolix.storemaster.api.mapper.StoreSearchResultsMapper;
import com.galvolix.storemaster.api.validator.annotation.ValidStoreCopyDto;
import com.galvolix.storemaster.api.validator.annotation.ValidStoreCreateDto;
import com.galvolix.storemaster.api.validator.annotation.ValidStoreSaveDto;
import com.galvolix.storemaster.data.domain.SapStore;
import com.galvolix.storemaster.data.domain.Store;
import com.galvolix.storemaster.data.domain.StoreSearch;
import com.galvolix.storemaster.data.domain.StoreSearchResult;
import com.galvolix.storemaster.service.CategoryService;
import com.galvolix.storemaster.service.CountryService;
import com.galvolix.storemaster.service.DistrictService;
import com.galvolix.storemaster.service.StoreService;

import jakarta.validation.Valid;
import jakarta.validation.constraints.Min;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/v1/store")
@Validated
public class StoreController {

    private static final Logger log = LoggerFactory.getLogger(StoreController.class);

    private final StoreService storeService;

    private final DistrictService districtService;

    private final CategoryService categoryService;

    private final CountryService countryService;

    private final PaginationMapper paginationMapper;

    private final StoreSearchResultsMapper storeSearchResultsMapper;

    private final StoreSearchItemMapper storeSearchItemMapper;

    private final StoreMapper storeMapper;

    public StoreController(StoreService storeService,
            DistrictService districtService,
            CategoryService categoryService,
            CountryService countryService,
            PaginationMapper paginationMapper,
            StoreSearchResultsMapper storeSearchResultsMapper,
            StoreSearchItemMapper storeSearchItemMapper,
            StoreMapper storeMapper) {
        this.storeService = storeService;
        this.districtService = districtService;
        this.categoryService = categoryService;
        this.countryService = countryService;
        this.paginationMapper = paginationMapper;
        this.storeSearchResultsMapper = storeSearchResultsMapper;
        this.storeSearchItemMapper = storeSearchItemMapper;
        this.storeMapper = storeMapper;
    }

    /**
     * All three lists are fetched from their services on each call and reduced to id and
     * description items; a district item's description is prefixed with its code.
     */
    @GetMapping("/lists")
    public StoreSearchListsDto lists() {
        return StoreSearchListsDto.builder()
                .districts(storeSearchItemMapper.mapDistrictsToDto(districtService.getAll()))
                .categories(storeSearchItemMapper.mapCategoriesToDto(categoryService.getAll()))
                .countries(storeSearchItemMapper.mapCountriesToDto(countryService.getAll()))
                .build();
    }

    @GetMapping("/{store}")
    public StoreDto get(@Valid @PathVariable("store") String storeId) {
        return storeMapper.toDto(storeService.get(storeId));
    }

    @GetMapping("/sap")
    public StoresDto getSapStores(@RequestParam(value = "page", defaultValue = "0") @Min(0) int page,
            @RequestParam(value = "size") @Min(1) int size) {
        // SAP stores are sorted by the property name storeId, whereas the search below sorts by
        // store_id; each name is handed unchanged to the service through the page request.
        final Sort sort = Sort.by(new Sort.Order(Sort.Direction.ASC, "storeId"));
        final PageRequest pageRequest = paginationMapper.pageFromDto(page, size, sort);

        final Page<SapStore> sapStores = storeService.getAllSap(pageRequest);

        // Rows and pagination are mapped from the same Page, so the page numbers describe exactly
        // the rows returned.
        return StoresDto.builder()
                .stores(storeMapper.mapToDto(sapStores))
                .pagination(paginationMapper.pageToDto(sapStores))
                .build();
    }

    /**
     * PUT maps the body to a Store and passes it to storeService.create, returning the stored
     * result as a DTO; the body must first pass the save-specific validator.
     */
    @PutMapping
    public StoreDto save(@Valid @RequestBody @ValidStoreSaveDto StoreDto storeDto) {
        Store store = storeMapper.fromDto(storeDto);
        return storeMapper.toDto(storeService.create(store));
    }

    @PostMapping
    public StoreDto create(@Valid @RequestBody @ValidStoreCreateDto StoreDto storeDto) {
        return save(storeDto);
    }

    @PostMapping("/fictitious")
    public StoreDto copy(@Valid @RequestBody @ValidStoreCopyDto StoreCopyDto storeCopyDto) {
        // Copying works from the two store numbers alone, and the store returned by the service is
        // what is sent back.
        Store store = storeService.createCopy(storeCopyDto.getFromStoreNumber(), storeCopyDto.getToStoreNumber());
        return storeMapper.toDto(store);
    }

    @GetMapping("/search")
    public StoreSearchResultsDto search(@Valid @RequestParam(value = "store", required = false) String storeId,
            @RequestParam(value = "dropstore", required = false) String dropStoreId,
            @RequestParam(value = "city", required = false) String city,
            @RequestParam(value = "state", required = false) String state,
            @RequestParam(value = "country", required = false) String country,
            @RequestParam(value = "zip", required = false) String zip,
            @RequestParam(value = "district", required = false) String districtCode,
            @RequestParam(value = "categoryid", required = false) Long categoryId,
            @RequestParam(value = "page", defaultValue = "0") @Min(0) int page,
            @RequestParam(value = "size") @Min(1) int size) {
        // Search results are sorted by store_id ascending; page defaults to 0, while size has no
        // default and must be at least 1.
        final Sort sort = Sort.by(new Sort.Order(Sort.Direction.ASC, "store_id"));
        final PageRequest pageRequest = paginationMapper.pageFromDto(page, size, sort);

        // Every filter is optional, and unset string and category filters reach the builder as
        // null, while the country text is first passed through StoreSearch.Country.get.
        Page<StoreSearchResult> results = storeService.search(
                StoreSearch.builder()
                        .city(city)
                        .state(state)
                        .storeId(storeId)
                        .zip(zip)
                        .country(StoreSearch.Country.get(country))
                        .districtCode(districtCode)
                        .dropStoreId(dropStoreId)
                        .categoryId(categoryId)
                        .build(), pageRequest);

        return StoreSearchResultsDto.builder()
                .searchResults(storeSearchResultsMapper.mapToDto(results))
                .pagination(paginationMapper.pageToDto(results))
                .build();
    }

}
