/*
 * Supplies SearchViewModel instances for injection from six providers: a search collaborator, a
 * suggestions use case, SearchModelMapper, a trending-results use case, a FeatureFlagProvider and
 * a SchedulerProvider. Each get() resolves all six, in that order, and passes them to newInstance,
 * which calls the constructor. Nothing is cached here, so each get() yields a new view model.
 * Whether a dependency is shared is decided by its provider.
 */
package de.lanrovo.presentation.viewmodels.search.preview;

import dagger.internal.Factory;

import de.lanrovo.common.feature.flag.FeatureFlagProvider;
import de.lanrovo.common.tooling.rx.SchedulerProvider;
import de.lanrovo.domain.interactor.search.GetSearchSuggestionsUseCase;
import de.lanrovo.domain.interactor.search.GetTrendingSearchResultsUseCase;
import de.lanrovo.presentation.viewmodels.search.preview.collaborators.SearchCollaborator;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<SearchCollaborator> searchCollaboratorProvider;

  private final Provider<GetSearchSuggestionsUseCase> getSearchSuggestionsUseCaseProvider;

  /**
   * This is the same mapper type that SearchFilterViewModel_Factory takes.
   * SearchModelMapper_Factory builds a new mapper on each get(), so whether both view models
   * receive one mapper depends on how this provider is bound.
   */
  private final Provider<SearchModelMapper> searchModelMapperProvider;

  private final Provider<GetTrendingSearchResultsUseCase> getTrendingSearchResultsUseCaseProvider;

  /**
   * The provider is resolved once per get(). The view model therefore receives the
   * FeatureFlagProvider object itself, not flag values read here.
   */
  private final Provider<FeatureFlagProvider> featureFlagProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public SearchViewModel_Factory(Provider<SearchCollaborator> searchCollaboratorProvider,
      Provider<GetSearchSuggestionsUseCase> getSearchSuggestionsUseCaseProvider,
      Provider<SearchModelMapper> searchModelMapperProvider,
      Provider<GetTrendingSearchResultsUseCase> getTrendingSearchResultsUseCaseProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.searchCollaboratorProvider = searchCollaboratorProvider;
    this.getSearchSuggestionsUseCaseProvider = getSearchSuggestionsUseCaseProvider;
    this.searchModelMapperProvider = searchModelMapperProvider;
    this.getTrendingSearchResultsUseCaseProvider = getTrendingSearchResultsUseCaseProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SearchViewModel get() {
    // Providers are called left to right. If one throws, later ones are not called and no view
    // model is built.
    return newInstance(searchCollaboratorProvider.get(), getSearchSuggestionsUseCaseProvider.get(), searchModelMapperProvider.get(), getTrendingSearchResultsUseCaseProvider.get(), featureFlagProvider.get(), schedulerProvider.get());
  }

  public static SearchViewModel_Factory create(
      Provider<SearchCollaborator> searchCollaboratorProvider,
      Provider<GetSearchSuggestionsUseCase> getSearchSuggestionsUseCaseProvider,
      Provider<SearchModelMapper> searchModelMapperProvider,
      Provider<GetTrendingSearchResultsUseCase> getTrendingSearchResultsUseCaseProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new SearchViewModel_Factory(searchCollaboratorProvider, getSearchSuggestionsUseCaseProvider, searchModelMapperProvider, getTrendingSearchResultsUseCaseProvider, featureFlagProvider, schedulerProvider);
  }

  /**
   * All six parameter types differ, so passing arguments out of order fails to compile instead of
   * mixing up dependencies.
   */
  public static SearchViewModel newInstance(SearchCollaborator searchCollaborator,
      GetSearchSuggestionsUseCase getSearchSuggestionsUseCase, SearchModelMapper searchModelMapper,
      GetTrendingSearchResultsUseCase getTrendingSearchResultsUseCase,
      FeatureFlagProvider featureFlagProvider, SchedulerProvider schedulerProvider) {
    return new SearchViewModel(searchCollaborator, getSearchSuggestionsUseCase, searchModelMapper, getTrendingSearchResultsUseCase, featureFlagProvider, schedulerProvider);
  }
}
