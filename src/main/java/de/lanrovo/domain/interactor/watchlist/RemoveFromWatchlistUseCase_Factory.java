/*
 * Dagger factory for RemoveFromWatchlistUseCase that waits until get() is called to fetch its
 * WatchlistRepository. It then hands the repository to newInstance(), which does nothing but
 * invoke the constructor.
 */
package de.lanrovo.domain.interactor.watchlist;

import dagger.internal.Factory;

import de.lanrovo.domain.repository.instrument.WatchlistRepository;

import javax.inject.Provider;

public final class RemoveFromWatchlistUseCase_Factory implements Factory<RemoveFromWatchlistUseCase> {
  /**
   * Final and set once in the constructor, so a given factory always resolves against the same
   * Provider.
   */
  private final Provider<WatchlistRepository> watchlistRepositoryProvider;

  public RemoveFromWatchlistUseCase_Factory(
      Provider<WatchlistRepository> watchlistRepositoryProvider) {
    this.watchlistRepositoryProvider = watchlistRepositoryProvider;
  }

  @Override
  public RemoveFromWatchlistUseCase get() {
    return newInstance(watchlistRepositoryProvider.get());
  }

  public static RemoveFromWatchlistUseCase_Factory create(
      Provider<WatchlistRepository> watchlistRepositoryProvider) {
    return new RemoveFromWatchlistUseCase_Factory(watchlistRepositoryProvider);
  }

  public static RemoveFromWatchlistUseCase newInstance(WatchlistRepository watchlistRepository) {
    return new RemoveFromWatchlistUseCase(watchlistRepository);
  }
}
