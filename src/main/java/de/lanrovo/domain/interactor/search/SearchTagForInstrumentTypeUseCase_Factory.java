/*
 * Creates SearchTagForInstrumentTypeUseCase from an InstrumentRepository. The repository is
 * resolved from the held provider inside get() and forwarded to newInstance, the only place in
 * this class that calls its constructor.
 */
package de.lanrovo.domain.interactor.search;

import dagger.internal.Factory;

import de.lanrovo.domain.repository.instrument.InstrumentRepository;

import javax.inject.Provider;

public final class SearchTagForInstrumentTypeUseCase_Factory implements Factory<SearchTagForInstrumentTypeUseCase> {
  private final Provider<InstrumentRepository> instrumentRepositoryProvider;

  public SearchTagForInstrumentTypeUseCase_Factory(
      Provider<InstrumentRepository> instrumentRepositoryProvider) {
    this.instrumentRepositoryProvider = instrumentRepositoryProvider;
  }

  @Override
  public SearchTagForInstrumentTypeUseCase get() {
    // Resolving here rather than at construction means building the factory does not touch the
    // repository binding.
    return newInstance(instrumentRepositoryProvider.get());
  }

  public static SearchTagForInstrumentTypeUseCase_Factory create(
      Provider<InstrumentRepository> instrumentRepositoryProvider) {
    return new SearchTagForInstrumentTypeUseCase_Factory(instrumentRepositoryProvider);
  }

  public static SearchTagForInstrumentTypeUseCase newInstance(
      InstrumentRepository instrumentRepository) {
    // Static path used when the repository is already in hand.
    return new SearchTagForInstrumentTypeUseCase(instrumentRepository);
  }
}
