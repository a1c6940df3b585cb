/*
 * Turns the repository's watchlist overview stream into a membership flag: each emitted entry list
 * maps to true when any entry's instrumentId equals the given id, false otherwise.
 */
package de.lanrovo.domain.interactor.watchlist

import de.lanrovo.domain.repository.instrument.WatchlistRepository

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

class IsOnWatchlistUseCase @Inject constructor(private val watchlistRepository: WatchlistRepository) {
    operator fun invoke(instrumentId: String): Observable<Boolean> {
        return watchlistRepository.subscribeWatchlistOverview()
            .map { entries -> entries.any { it.instrumentId == instrumentId } }
    }
}
