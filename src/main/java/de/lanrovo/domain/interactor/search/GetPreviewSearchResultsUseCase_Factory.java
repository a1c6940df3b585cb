/*
 * Builds GetPreviewSearchResultsUseCase on top of a GetSearchResultsUseCase rather than a
 * repository. get() resolves that use case from its provider and passes it to newInstance. When
 * the inner use case comes through GetSearchResultsUseCase_Factory, each build also draws an
 * InstrumentRepository and a JurisdictionGetterUseCase.
 */
package de.lanrovo.domain.interactor.search;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPreviewSearchResultsUseCase_Factory implements Factory<GetPreviewSearchResultsUseCase> {
  private final Provider<GetSearchResultsUseCase> getSearchResultsUseCaseProvider;

  public GetPreviewSearchResultsUseCase_Factory(
      Provider<GetSearchResultsUseCase> getSearchResultsUseCaseProvider) {
    this.getSearchResultsUseCaseProvider = getSearchResultsUseCaseProvider;
  }

  @Override
  public GetPreviewSearchResultsUseCase get() {
    // Called on every get(), so the inner use case is resolved afresh each time unless its binding
    // is scoped.
    return newInstance(getSearchResultsUseCaseProvider.get());
  }

  public static GetPreviewSearchResultsUseCase_Factory create(
      Provider<GetSearchResultsUseCase> getSearchResultsUseCaseProvider) {
    return new GetPreviewSearchResultsUseCase_Factory(getSearchResultsUseCaseProvider);
  }

  public static GetPreviewSearchResultsUseCase newInstance(
      GetSearchResultsUseCase getSearchResultsUseCase) {
    return new GetPreviewSearchResultsUseCase(getSearchResultsUseCase);
  }
}
