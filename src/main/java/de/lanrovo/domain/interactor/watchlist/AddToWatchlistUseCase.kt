/*
 * Adds one instrument to the watchlist through the repository; the returned Completable signals
 * only completion or error and carries no data.
 */
package de.lanrovo.domain.interactor.watchlist

import de.lanrovo.domain.repository.instrument.WatchlistRepository

import io.reactivex.rxjava3.core.Completable

import javax.inject.Inject

class AddToWatchlistUseCase @Inject constructor(
    private val watchlistRepository: WatchlistRepository
) {
    operator fun invoke(instrumentId: String): Completable {
        return watchlistRepository.addToWatchlist(instrumentId)
    }
}
