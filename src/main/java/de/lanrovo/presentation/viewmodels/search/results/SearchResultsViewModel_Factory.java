/*
 * Supplies SearchResultsViewModel instances to Dagger from four dependencies: the full search use
 * case, the SearchModelMapper from the preview package, an InstrumentScreenType and a list of
 * fixed filter tags. The constructor stores one provider per dependency. get() asks each provider
 * for a value and passes the four results to newInstance, which calls the view model constructor,
 * so each call returns a new view model. create() is a static equivalent of the constructor.
 */
package de.lanrovo.presentation.viewmodels.search.results;

import dagger.internal.Factory;

import de.lanrovo.domain.interactor.search.GetSearchResultsUseCase;
import de.lanrovo.presentation.viewmodels.instrument.InstrumentScreenType;
import de.lanrovo.presentation.viewmodels.search.preview.SearchModelMapper;
import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel;

import java.util.List;

import javax.inject.Provider;

public final class SearchResultsViewModel_Factory implements Factory<SearchResultsViewModel> {
  private final Provider<GetSearchResultsUseCase> searchResultsUseCaseProvider;

  private final Provider<SearchModelMapper> searchModelMapperProvider;

  private final Provider<InstrumentScreenType> instrumentScreenTypeProvider;

  /**
   * The factory neither inspects nor copies this list; an empty list or whatever the bound
   * provider returns reaches the view model as is.
   */
  private final Provider<List<SearchModel.Tag>> fixedFiltersProvider;

  public SearchResultsViewModel_Factory(
      Provider<GetSearchResultsUseCase> searchResultsUseCaseProvider,
      Provider<SearchModelMapper> searchModelMapperProvider,
      Provider<InstrumentScreenType> instrumentScreenTypeProvider,
      Provider<List<SearchModel.Tag>> fixedFiltersProvider) {
    this.searchResultsUseCaseProvider = searchResultsUseCaseProvider;
    this.searchModelMapperProvider = searchModelMapperProvider;
    this.instrumentScreenTypeProvider = instrumentScreenTypeProvider;
    this.fixedFiltersProvider = fixedFiltersProvider;
  }

  @Override
  public SearchResultsViewModel get() {
    // Providers are called in the order written; no null checks happen here, so a null from any
    // provider is passed straight into the constructor.
    return newInstance(searchResultsUseCaseProvider.get(), searchModelMapperProvider.get(), instrumentScreenTypeProvider.get(), fixedFiltersProvider.get());
  }

  public static SearchResultsViewModel_Factory create(
      Provider<GetSearchResultsUseCase> searchResultsUseCaseProvider,
      Provider<SearchModelMapper> searchModelMapperProvider,
      Provider<InstrumentScreenType> instrumentScreenTypeProvider,
      Provider<List<SearchModel.Tag>> fixedFiltersProvider) {
    return new SearchResultsViewModel_Factory(searchResultsUseCaseProvider, searchModelMapperProvider, instrumentScreenTypeProvider, fixedFiltersProvider);
  }

  /**
   * Arguments map one to one, in the same order, onto the SearchResultsViewModel constructor, with
   * no providers involved.
   */
  public static SearchResultsViewModel newInstance(
      GetSearchResultsUseCase getSearchResultsUseCase, SearchModelMapper searchModelMapper,
      InstrumentScreenType instrumentScreenType, List<SearchModel.Tag> fixedFilters) {
    return new SearchResultsViewModel(getSearchResultsUseCase, searchModelMapper, instrumentScreenType, fixedFilters);
  }
}
