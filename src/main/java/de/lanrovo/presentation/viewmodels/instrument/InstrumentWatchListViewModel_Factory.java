/*
 * Creates InstrumentWatchListViewModel instances for Dagger from four providers: the instrument id
 * string and the add, remove and membership-check watchlist use cases. The constructor and create
 * only keep the providers. get resolves each one in declaration order and passes the values to
 * newInstance, which calls the view model's constructor with them in the same order.
 */
package de.lanrovo.presentation.viewmodels.instrument;

import dagger.internal.Factory;

import de.lanrovo.domain.interactor.watchlist.AddToWatchlistUseCase;
import de.lanrovo.domain.interactor.watchlist.IsOnWatchlistUseCase;
import de.lanrovo.domain.interactor.watchlist.RemoveFromWatchlistUseCase;

import javax.inject.Provider;

public final class InstrumentWatchListViewModel_Factory implements Factory<InstrumentWatchListViewModel> {
  /**
   * As in InstrumentViewModel_Factory, the id is a bare String provider. Whatever String binding
   * is wired in selects the instrument, and no null or empty check happens here.
   */
  private final Provider<String> instrumentIdProvider;

  private final Provider<AddToWatchlistUseCase> addToWatchlistUseCaseProvider;

  private final Provider<RemoveFromWatchlistUseCase> removeFromWatchlistUseCaseProvider;

  private final Provider<IsOnWatchlistUseCase> isOnWatchlistUseCaseProvider;

  public InstrumentWatchListViewModel_Factory(Provider<String> instrumentIdProvider,
      Provider<AddToWatchlistUseCase> addToWatchlistUseCaseProvider,
      Provider<RemoveFromWatchlistUseCase> removeFromWatchlistUseCaseProvider,
      Provider<IsOnWatchlistUseCase> isOnWatchlistUseCaseProvider) {
    this.instrumentIdProvider = instrumentIdProvider;
    this.addToWatchlistUseCaseProvider = addToWatchlistUseCaseProvider;
    this.removeFromWatchlistUseCaseProvider = removeFromWatchlistUseCaseProvider;
    this.isOnWatchlistUseCaseProvider = isOnWatchlistUseCaseProvider;
  }

  @Override
  public InstrumentWatchListViewModel get() {
    // A new view model is built on each call and nothing is cached. If a provider throws, the
    // later ones are not called.
    return newInstance(instrumentIdProvider.get(), addToWatchlistUseCaseProvider.get(), removeFromWatchlistUseCaseProvider.get(), isOnWatchlistUseCaseProvider.get());
  }

  public static InstrumentWatchListViewModel_Factory create(
      Provider<String> instrumentIdProvider,
      Provider<AddToWatchlistUseCase> addToWatchlistUseCaseProvider,
      Provider<RemoveFromWatchlistUseCase> removeFromWatchlistUseCaseProvider,
      Provider<IsOnWatchlistUseCase> isOnWatchlistUseCaseProvider) {
    return new InstrumentWatchListViewModel_Factory(instrumentIdProvider, addToWatchlistUseCaseProvider, removeFromWatchlistUseCaseProvider, isOnWatchlistUseCaseProvider);
  }

  public static InstrumentWatchListViewModel newInstance(String instrumentId,
      AddToWatchlistUseCase addToWatchlistUseCase,
      RemoveFromWatchlistUseCase removeFromWatchlistUseCase,
      IsOnWatchlistUseCase isOnWatchlistUseCase) {
    return new InstrumentWatchListViewModel(instrumentId, addToWatchlistUseCase, removeFromWatchlistUseCase, isOnWatchlistUseCase);
  }
}
