/*
 * Builds GetDividendsHistoryUseCase objects for Dagger, taking an InstrumentRepository from the
 * stored provider whenever one is requested and wrapping it in a new use case.
 */
package de.lanrovo.domain.interactor.payouthistory;

import dagger.internal.Factory;

import de.lanrovo.domain.repository.instrument.InstrumentRepository;

import javax.inject.Provider;

public final class GetDividendsHistoryUseCase_Factory implements Factory<GetDividendsHistoryUseCase> {
  private final Provider<InstrumentRepository> instrumentRepositoryProvider;

  public GetDividendsHistoryUseCase_Factory(
      Provider<InstrumentRepository> instrumentRepositoryProvider) {
    this.instrumentRepositoryProvider = instrumentRepositoryProvider;
  }

  @Override
  public GetDividendsHistoryUseCase get() {
    // A new use case is built on every call; whether the underlying repository is reused across
    // calls depends solely on the provider passed in.
    return newInstance(instrumentRepositoryProvider.get());
  }

  public static GetDividendsHistoryUseCase_Factory create(
      Provider<InstrumentRepository> instrumentRepositoryProvider) {
    return new GetDividendsHistoryUseCase_Factory(instrumentRepositoryProvider);
  }

  public static GetDividendsHistoryUseCase newInstance(
      InstrumentRepository instrumentRepository) {
    return new GetDividendsHistoryUseCase(instrumentRepository);
  }
}
