/*
 * Dagger factory for IsOnWatchlistUseCase. Its only state is a final WatchlistRepository Provider,
 * and every get() turns one Provider result into a new use case through newInstance().
 */
package de.lanrovo.domain.interactor.watchlist;

import dagger.internal.Factory;

import de.lanrovo.domain.repository.instrument.WatchlistRepository;

import javax.inject.Provider;

public final class IsOnWatchlistUseCase_Factory implements Factory<IsOnWatchlistUseCase> {
  private final Provider<WatchlistRepository> watchlistRepositoryProvider;

  public IsOnWatchlistUseCase_Factory(Provider<WatchlistRepository> watchlistRepositoryProvider) {
    this.watchlistRepositoryProvider = watchlistRepositoryProvider;
  }

  @Override
  public IsOnWatchlistUseCase get() {
    return newInstance(watchlistRepositoryProvider.get());
  }

  /**
   * Returns a new factory on each call. The Provider is kept but not invoked until get() runs.
   */
  public static IsOnWatchlistUseCase_Factory create(
      Provider<WatchlistRepository> watchlistRepositoryProvider) {
    return new IsOnWatchlistUseCase_Factory(watchlistRepositoryProvider);
  }

  public static IsOnWatchlistUseCase newInstance(WatchlistRepository watchlistRepository) {
    return new IsOnWatchlistUseCase(watchlistRepository);
  }
}
