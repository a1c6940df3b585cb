package de.lanrovo.domain.repository.instrument;

import de.lanrovo.domain.model.derivativesearch.DerivativeSearchResult;
import de.lanrovo.domain.model.instrument.DerivativeInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * Search results arrive as whole lists, one list per emission, and are filtered to the given
 * product group.
 */
public interface DerivativeSearchRepository {

    /**
     * @param searchQuery       String with search query
     * @param productGroupType  product group to filter the search results by
     */
    Observable<List<DerivativeSearchResult>> getSearchResults(String searchQuery, DerivativeInfo.ProductGroupType productGroupType);
}
