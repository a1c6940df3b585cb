/*
 * Supplies DerivativeSearchViewModel instances to Dagger from five providers: a search repository,
 * a ticker subscription use case, two instrument use cases and a scheduler provider. The providers
 * are stored at construction and resolved only inside get. get passes the five values to
 * newInstance in the constructor's parameter order. create mirrors the constructor for static
 * wiring, and newInstance builds a view model from dependencies that are already resolved.
 */
package de.lanrovo.presentation.viewmodels.derivativesearch;

import dagger.internal.Factory;

import de.lanrovo.common.tooling.rx.SchedulerProvider;
import de.lanrovo.domain.interactor.instrument.GetInstrumentExchangeIdUseCase;
import de.lanrovo.domain.interactor.instrument.GetInstrumentUseCase;
import de.lanrovo.domain.interactor.quotes.SubscribeTickerUseCase;
import de.lanrovo.domain.repository.instrument.DerivativeSearchRepository;

import javax.inject.Provider;

public final class DerivativeSearchViewModel_Factory implements Factory<DerivativeSearchViewModel> {
  private final Provider<DerivativeSearchRepository> derivativeSearchRepositoryProvider;

  private final Provider<SubscribeTickerUseCase> subscribeTickerUseCaseProvider;

  private final Provider<GetInstrumentUseCase> getInstrumentUseCaseProvider;

  private final Provider<GetInstrumentExchangeIdUseCase> getInstrumentExchangeIdUseCaseProvider;

  /**
   * Holds a Provider of SchedulerProvider, so its get returns the SchedulerProvider itself, not a
   * scheduler.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public DerivativeSearchViewModel_Factory(
      Provider<DerivativeSearchRepository> derivativeSearchRepositoryProvider,
      Provider<SubscribeTickerUseCase> subscribeTickerUseCaseProvider,
      Provider<GetInstrumentUseCase> getInstrumentUseCaseProvider,
      Provider<GetInstrumentExchangeIdUseCase> getInstrumentExchangeIdUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.derivativeSearchRepositoryProvider = derivativeSearchRepositoryProvider;
    this.subscribeTickerUseCaseProvider = subscribeTickerUseCaseProvider;
    this.getInstrumentUseCaseProvider = getInstrumentUseCaseProvider;
    this.getInstrumentExchangeIdUseCaseProvider = getInstrumentExchangeIdUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Every call resolves all five providers again and builds a new view model. No instance is
   * cached here, so any sharing comes from the providers' own scoping.
   */
  @Override
  public DerivativeSearchViewModel get() {
    return newInstance(derivativeSearchRepositoryProvider.get(), subscribeTickerUseCaseProvider.get(), getInstrumentUseCaseProvider.get(), getInstrumentExchangeIdUseCaseProvider.get(), schedulerProvider.get());
  }

  public static DerivativeSearchViewModel_Factory create(
      Provider<DerivativeSearchRepository> derivativeSearchRepositoryProvider,
      Provider<SubscribeTickerUseCase> subscribeTickerUseCaseProvider,
      Provider<GetInstrumentUseCase> getInstrumentUseCaseProvider,
      Provider<GetInstrumentExchangeIdUseCase> getInstrumentExchangeIdUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new DerivativeSearchViewModel_Factory(derivativeSearchRepositoryProvider, subscribeTickerUseCaseProvider, getInstrumentUseCaseProvider, getInstrumentExchangeIdUseCaseProvider, schedulerProvider);
  }

  /**
   * Argument order must match the DerivativeSearchViewModel constructor. All five types differ, so
   * a mix-up fails to compile rather than silently swapping values.
   */
  public static DerivativeSearchViewModel newInstance(
      DerivativeSearchRepository derivativeSearchRepository,
      SubscribeTickerUseCase subscribeTickerUseCase, GetInstrumentUseCase getInstrumentUseCase,
      GetInstrumentExchangeIdUseCase getInstrumentExchangeIdUseCase, SchedulerProvider schedulerProvider) {
    return new DerivativeSearchViewModel(derivativeSearchRepository, subscribeTickerUseCase, getInstrumentUseCase, getInstrumentExchangeIdUseCase, schedulerProvider);
  }
}
