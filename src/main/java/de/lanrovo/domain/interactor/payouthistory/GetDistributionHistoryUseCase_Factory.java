/*
 * Builds GetDistributionHistoryUseCase objects for Dagger, resolving an InstrumentRepository from
 * its provider on each get() and constructing a new use case around it.
 */
package de.lanrovo.domain.interactor.payouthistory;

import dagger.internal.Factory;

import de.lanrovo.domain.repository.instrument.InstrumentRepository;

import javax.inject.Provider;

public final class GetDistributionHistoryUseCase_Factory implements Factory<GetDistributionHistoryUseCase> {
  private final Provider<InstrumentRepository> instrumentRepositoryProvider;

  public GetDistributionHistoryUseCase_Factory(
      Provider<InstrumentRepository> instrumentRepositoryProvider) {
    this.instrumentRepositoryProvider = instrumentRepositoryProvider;
  }

  @Override
  public GetDistributionHistoryUseCase get() {
    // The provider is queried only now, so each use case is built on whatever repository the
    // provider returns for this particular request, and constructing the factory stays free of
    // side effects.
    return newInstance(instrumentRepositoryProvider.get());
  }

  public static GetDistributionHistoryUseCase_Factory create(
      Provider<InstrumentRepository> instrumentRepositoryProvider) {
    return new GetDistributionHistoryUseCase_Factory(instrumentRepositoryProvider);
  }

  public static GetDistributionHistoryUseCase newInstance(
      InstrumentRepository instrumentRepository) {
    return new GetDistributionHistoryUseCase(instrumentRepository);
  }
}
