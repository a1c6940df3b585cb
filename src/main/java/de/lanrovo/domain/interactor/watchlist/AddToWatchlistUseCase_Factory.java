/*
 * Dagger factory for AddToWatchlistUseCase. Like IsOnWatchlistUseCase_Factory and
 * RemoveFromWatchlistUseCase_Factory, it wraps a WatchlistRepository Provider, and get() draws a
 * repository from it to construct the use case via newInstance().
 */
package de.lanrovo.domain.interactor.watchlist;

import dagger.internal.Factory;

import de.lanrovo.domain.repository.instrument.WatchlistRepository;

import javax.inject.Provider;

public final class AddToWatchlistUseCase_Factory implements Factory<AddToWatchlistUseCase> {
  private final Provider<WatchlistRepository> watchlistRepositoryProvider;

  public AddToWatchlistUseCase_Factory(
      Provider<WatchlistRepository> watchlistRepositoryProvider) {
    this.watchlistRepositoryProvider = watchlistRepositoryProvider;
  }

  @Override
  public AddToWatchlistUseCase get() {
    // The Provider is consulted on every call, so this factory keeps no repository of its own.
    return newInstance(watchlistRepositoryProvider.get());
  }

  public static AddToWatchlistUseCase_Factory create(
      Provider<WatchlistRepository> watchlistRepositoryProvider) {
    return new AddToWatchlistUseCase_Factory(watchlistRepositoryProvider);
  }

  public static AddToWatchlistUseCase newInstance(WatchlistRepository watchlistRepository) {
    return new AddToWatchlistUseCase(watchlistRepository);
  }
}
