/*
 * Fluent builder contract for a search-result row: each setter returns the builder, so the id, the
 * SearchResult and the click listener can be chained in a single expression.
 */
package de.lanrovo.coreandroid.selectcountry.listmodels;

import de.lanrovo.coreandroid.selectcountry.SimpleSearchViewModelContract;
import de.lanrovo.coreandroid.selectcountry.entities.SimpleSearchModel;

public interface SimpleSearchEntryModelBuilder {
    SimpleSearchEntryModelBuilder id(Number... ids);

    SimpleSearchEntryModelBuilder entry(SimpleSearchModel.SearchResult entry);

    SimpleSearchEntryModelBuilder entryClickListener(SimpleSearchViewModelContract.OnEntryClickListener entryClickListener);
}
