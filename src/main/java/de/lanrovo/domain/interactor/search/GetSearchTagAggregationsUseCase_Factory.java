/*
 * Builds GetSearchTagAggregationsUseCase from the same pair of dependencies as
 * GetSearchResultsUseCase: an InstrumentRepository and a JurisdictionGetterUseCase. Both sit in
 * providers fixed at construction. get() resolves them in that order on every call, and
 * newInstance hands them to the constructor. create and the public constructor do the same thing,
 * create being the static form.
 */
package de.lanrovo.domain.interactor.search;

import dagger.internal.Factory;

import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase;
import de.lanrovo.domain.repository.instrument.InstrumentRepository;

import javax.inject.Provider;

public final class GetSearchTagAggregationsUseCase_Factory implements Factory<GetSearchTagAggregationsUseCase> {
  private final Provider<InstrumentRepository> instrumentRepositoryProvider;

  private final Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider;

  public GetSearchTagAggregationsUseCase_Factory(
      Provider<InstrumentRepository> instrumentRepositoryProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    this.instrumentRepositoryProvider = instrumentRepositoryProvider;
    this.jurisdictionGetterUseCaseProvider = jurisdictionGetterUseCaseProvider;
  }

  @Override
  public GetSearchTagAggregationsUseCase get() {
    // Provider exceptions are not caught, so a failure in either dependency surfaces from this
    // call. If the repository provider throws, the jurisdiction provider is never asked.
    return newInstance(instrumentRepositoryProvider.get(), jurisdictionGetterUseCaseProvider.get());
  }

  public static GetSearchTagAggregationsUseCase_Factory create(
      Provider<InstrumentRepository> instrumentRepositoryProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    return new GetSearchTagAggregationsUseCase_Factory(instrumentRepositoryProvider, jurisdictionGetterUseCaseProvider);
  }

  public static GetSearchTagAggregationsUseCase newInstance(
      InstrumentRepository instrumentRepository, JurisdictionGetterUseCase jurisdictionGetterUseCase) {
    // The argument order must match the constructor: repository first, then the jurisdiction
    // getter.
    return new GetSearchTagAggregationsUseCase(instrumentRepository, jurisdictionGetterUseCase);
  }
}
