/*
 * Supplies SearchFilterViewModel instances for injection from four providers: the tag aggregations
 * use case, SearchModelMapper, the tag-for-instrument-type use case and SearchQuery. Each get()
 * resolves all four in that order and hands them to newInstance, which calls the constructor.
 * Every call therefore yields a new view model, built from whatever the providers return at that
 * moment.
 */
package de.lanrovo.presentation.viewmodels.search.filter;

import dagger.internal.Factory;

import de.lanrovo.domain.interactor.search.GetSearchTagAggregationsUseCase;
import de.lanrovo.domain.interactor.search.SearchTagForInstrumentTypeUseCase;
import de.lanrovo.presentation.viewmodels.search.preview.SearchModelMapper;
import de.lanrovo.presentation.viewmodels.search.results.SearchQuery;

import javax.inject.Provider;

public final class SearchFilterViewModel_Factory implements Factory<SearchFilterViewModel> {
  private final Provider<GetSearchTagAggregationsUseCase> getSearchTagAggregationsUseCaseProvider;

  /**
   * Any Provider of SearchModelMapper fits here. SearchModelMapper_Factory is one, since a Dagger
   * Factory is a Provider.
   */
  private final Provider<SearchModelMapper> searchModelMapperProvider;

  private final Provider<SearchTagForInstrumentTypeUseCase> searchTagsForInstrumentTypeUseCaseProvider;

  /**
   * SearchQuery also comes through a provider. The value used is the one the provider returns when
   * get() runs, not when this factory was built.
   */
  private final Provider<SearchQuery> searchQueryProvider;

  public SearchFilterViewModel_Factory(
      Provider<GetSearchTagAggregationsUseCase> getSearchTagAggregationsUseCaseProvider,
      Provider<SearchModelMapper> searchModelMapperProvider,
      Provider<SearchTagForInstrumentTypeUseCase> searchTagsForInstrumentTypeUseCaseProvider,
      Provider<SearchQuery> searchQueryProvider) {
    this.getSearchTagAggregationsUseCaseProvider = getSearchTagAggregationsUseCaseProvider;
    this.searchModelMapperProvider = searchModelMapperProvider;
    this.searchTagsForInstrumentTypeUseCaseProvider = searchTagsForInstrumentTypeUseCaseProvider;
    this.searchQueryProvider = searchQueryProvider;
  }

  @Override
  public SearchFilterViewModel get() {
    // No null checks happen here; a null from any provider goes straight to the constructor.
    return newInstance(getSearchTagAggregationsUseCaseProvider.get(), searchModelMapperProvider.get(), searchTagsForInstrumentTypeUseCaseProvider.get(), searchQueryProvider.get());
  }

  public static SearchFilterViewModel_Factory create(
      Provider<GetSearchTagAggregationsUseCase> getSearchTagAggregationsUseCaseProvider,
      Provider<SearchModelMapper> searchModelMapperProvider,
      Provider<SearchTagForInstrumentTypeUseCase> searchTagsForInstrumentTypeUseCaseProvider,
      Provider<SearchQuery> searchQueryProvider) {
    return new SearchFilterViewModel_Factory(getSearchTagAggregationsUseCaseProvider, searchModelMapperProvider, searchTagsForInstrumentTypeUseCaseProvider, searchQueryProvider);
  }

  public static SearchFilterViewModel newInstance(
      GetSearchTagAggregationsUseCase getSearchTagAggregations, SearchModelMapper searchModelMapper,
      SearchTagForInstrumentTypeUseCase searchTagsForInstrumentType, SearchQuery searchQuery) {
    return new SearchFilterViewModel(getSearchTagAggregations, searchModelMapper, searchTagsForInstrumentType, searchQuery);
  }
}
