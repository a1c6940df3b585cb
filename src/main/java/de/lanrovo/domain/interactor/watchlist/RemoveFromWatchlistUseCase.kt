/*
 * Removes one instrument from the watchlist through the repository, returning its Completable
 * unchanged for the caller to subscribe to and observe completion or error.
 */
package de.lanrovo.domain.interactor.watchlist

import de.lanrovo.domain.repository.instrument.WatchlistRepository

import io.reactivex.rxjava3.core.Completable

import javax.inject.Inject

@Suppress("unused")
class RemoveFromWatchlistUseCase @Inject constructor(
    private val watchlistRepository: WatchlistRepository
) {

    operator fun invoke(instrumentId: String): Completable {
        return watchlistRepository.removeFromWatchlist(instrumentId)
    }
}
