/*
 * Dagger factory that builds an OpenOrderViewModelFactory from an instrument name use case, a
 * quotes repository, a ticker indicator update use case and Android Resources. The constructor and
 * create() keep the providers. get() resolves all four and forwards them in constructor order
 * through newInstance().
 */
package de.lanrovo.presentation.viewmodels.orders.open;

import android.content.res.Resources;

import dagger.internal.Factory;

import de.lanrovo.domain.interactor.instrument.GetInstrumentNameUseCase;
import de.lanrovo.domain.interactor.instrument.GetInstrumentTickerIndicatorUpdate;
import de.lanrovo.domain.repository.QuotesRepository;

import javax.inject.Provider;

public final class OpenOrderViewModelFactory_Factory implements Factory<OpenOrderViewModelFactory> {
  private final Provider<GetInstrumentNameUseCase> getInstrumentNameUseCaseProvider;

  private final Provider<QuotesRepository> quotesRepositoryProvider;

  private final Provider<GetInstrumentTickerIndicatorUpdate> getInstrumentTickerIndicatorUpdateProvider;

  /**
   * Resolved on each get(), so every new OpenOrderViewModelFactory receives whatever Resources the
   * binding yields at that moment.
   */
  private final Provider<Resources> resourcesProvider;

  public OpenOrderViewModelFactory_Factory(
      Provider<GetInstrumentNameUseCase> getInstrumentNameUseCaseProvider,
      Provider<QuotesRepository> quotesRepositoryProvider,
      Provider<GetInstrumentTickerIndicatorUpdate> getInstrumentTickerIndicatorUpdateProvider,
      Provider<Resources> resourcesProvider) {
    this.getInstrumentNameUseCaseProvider = getInstrumentNameUseCaseProvider;
    this.quotesRepositoryProvider = quotesRepositoryProvider;
    this.getInstrumentTickerIndicatorUpdateProvider = getInstrumentTickerIndicatorUpdateProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public OpenOrderViewModelFactory get() {
    // Each call constructs a new OpenOrderViewModelFactory; a null provider passed to the
    // constructor surfaces here as a NullPointerException.
    return newInstance(getInstrumentNameUseCaseProvider.get(), quotesRepositoryProvider.get(), getInstrumentTickerIndicatorUpdateProvider.get(), resourcesProvider.get());
  }

  public static OpenOrderViewModelFactory_Factory create(
      Provider<GetInstrumentNameUseCase> getInstrumentNameUseCaseProvider,
      Provider<QuotesRepository> quotesRepositoryProvider,
      Provider<GetInstrumentTickerIndicatorUpdate> getInstrumentTickerIndicatorUpdateProvider,
      Provider<Resources> resourcesProvider) {
    return new OpenOrderViewModelFactory_Factory(getInstrumentNameUseCaseProvider, quotesRepositoryProvider, getInstrumentTickerIndicatorUpdateProvider, resourcesProvider);
  }

  /**
   * Takes already resolved dependencies and skips the providers; the argument order must match the
   * OpenOrderViewModelFactory constructor.
   */
  public static OpenOrderViewModelFactory newInstance(
      GetInstrumentNameUseCase getInstrumentNameUseCase, QuotesRepository quotesRepository,
      GetInstrumentTickerIndicatorUpdate getInstrumentTickerIndicatorUpdate, Resources resources) {
    return new OpenOrderViewModelFactory(getInstrumentNameUseCase, quotesRepository, getInstrumentTickerIndicatorUpdate, resources);
  }
}
