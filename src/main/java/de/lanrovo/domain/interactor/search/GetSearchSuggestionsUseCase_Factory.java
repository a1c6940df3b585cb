/*
 * Produces GetSearchSuggestionsUseCase with a single InstrumentRepository dependency, taken from
 * the stored provider each time get() runs and passed to newInstance. Unlike the results and
 * tag-aggregation factories beside it, this one supplies no JurisdictionGetterUseCase.
 */
package de.lanrovo.domain.interactor.search;

import dagger.internal.Factory;

import de.lanrovo.domain.repository.instrument.InstrumentRepository;

import javax.inject.Provider;

public final class GetSearchSuggestionsUseCase_Factory implements Factory<GetSearchSuggestionsUseCase> {
  private final Provider<InstrumentRepository> instrumentRepositoryProvider;

  public GetSearchSuggestionsUseCase_Factory(
      Provider<InstrumentRepository> instrumentRepositoryProvider) {
    this.instrumentRepositoryProvider = instrumentRepositoryProvider;
  }

  @Override
  public GetSearchSuggestionsUseCase get() {
    // Each call returns a new use case object.
    return newInstance(instrumentRepositoryProvider.get());
  }

  public static GetSearchSuggestionsUseCase_Factory create(
      Provider<InstrumentRepository> instrumentRepositoryProvider) {
    return new GetSearchSuggestionsUseCase_Factory(instrumentRepositoryProvider);
  }

  public static GetSearchSuggestionsUseCase newInstance(InstrumentRepository instrumentRepository) {
    return new GetSearchSuggestionsUseCase(instrumentRepository);
  }
}
