package de.lanrovo.domain.repository.instrument;

import de.lanrovo.domain.model.instrument.WatchlistItem;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * Watchlist keyed by ISIN. The overview streams whole lists. Add and remove are Completables, so
 * callers see only completion or error, not the new list.
 */
public interface WatchlistRepository {
    /**
     * Get watchlist
     *
     * @return Observable with list of {@link WatchlistItem}
     */
    Observable<List<WatchlistItem>> subscribeWatchlistOverview();

    /**
     * Add isin to watchlist overview
     *
     * @param isin  Instrument isin identifier
     * @return Completable
     */
    Completable addToWatchlist(String isin);

    /**
     * Remove isin from watchlist overview
     *
     * @param isin  Instrument isin identifier
     * @return Completable
     */
    Completable removeFromWatchlist(String isin);

}
