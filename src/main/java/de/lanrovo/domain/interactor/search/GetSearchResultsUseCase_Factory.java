/*
 * Creates GetSearchResultsUseCase from an InstrumentRepository and a JurisdictionGetterUseCase;
 * the two providers are its only state. get() resolves both, repository first, and passes them to
 * newInstance, which runs the constructor. The preview and trending factories in this package take
 * a provider of this use case, so through it they draw on the same two dependencies.
 */
package de.lanrovo.domain.interactor.search;

import dagger.internal.Factory;

import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase;
import de.lanrovo.domain.repository.instrument.InstrumentRepository;

import javax.inject.Provider;

public final class GetSearchResultsUseCase_Factory implements Factory<GetSearchResultsUseCase> {
  private final Provider<InstrumentRepository> instrumentRepositoryProvider;

  /**
   * Supplies the jurisdiction dependency alongside the repository. Nothing here reads it beyond
   * handing it to the constructor.
   */
  private final Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider;

  public GetSearchResultsUseCase_Factory(
      Provider<InstrumentRepository> instrumentRepositoryProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    this.instrumentRepositoryProvider = instrumentRepositoryProvider;
    this.jurisdictionGetterUseCaseProvider = jurisdictionGetterUseCaseProvider;
  }

  @Override
  public GetSearchResultsUseCase get() {
    return newInstance(instrumentRepositoryProvider.get(), jurisdictionGetterUseCaseProvider.get());
  }

  public static GetSearchResultsUseCase_Factory create(
      Provider<InstrumentRepository> instrumentRepositoryProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    // Only wraps the providers; no dependency is resolved until get() runs.
    return new GetSearchResultsUseCase_Factory(instrumentRepositoryProvider, jurisdictionGetterUseCaseProvider);
  }

  public static GetSearchResultsUseCase newInstance(InstrumentRepository instrumentRepository,
      JurisdictionGetterUseCase jurisdictionGetterUseCase) {
    return new GetSearchResultsUseCase(instrumentRepository, jurisdictionGetterUseCase);
  }
}
