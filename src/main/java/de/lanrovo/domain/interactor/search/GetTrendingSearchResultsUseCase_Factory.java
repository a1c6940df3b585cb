/*
 * Supplies GetTrendingSearchResultsUseCase, which is built around a GetSearchResultsUseCase
 * instead of a repository. get() resolves that use case from its provider and passes it to
 * newInstance, the same shape as the preview results factory in this package.
 */
package de.lanrovo.domain.interactor.search;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTrendingSearchResultsUseCase_Factory implements Factory<GetTrendingSearchResultsUseCase> {
  private final Provider<GetSearchResultsUseCase> getSearchResultsUseCaseProvider;

  public GetTrendingSearchResultsUseCase_Factory(
      Provider<GetSearchResultsUseCase> getSearchResultsUseCaseProvider) {
    this.getSearchResultsUseCaseProvider = getSearchResultsUseCaseProvider;
  }

  @Override
  public GetTrendingSearchResultsUseCase get() {
    // A new trending use case is made on each call.
    return newInstance(getSearchResultsUseCaseProvider.get());
  }

  public static GetTrendingSearchResultsUseCase_Factory create(
      Provider<GetSearchResultsUseCase> getSearchResultsUseCaseProvider) {
    return new GetTrendingSearchResultsUseCase_Factory(getSearchResultsUseCaseProvider);
  }

  public static GetTrendingSearchResultsUseCase newInstance(
      GetSearchResultsUseCase getSearchResultsUseCase) {
    return new GetTrendingSearchResultsUseCase(getSearchResultsUseCase);
  }
}
