/*
 * Adds or removes one instrument, fixed at injection as instrumentId, from the watchlist and
 * reports it to the view. A toggle starts the matching use case and then at once pushes the same
 * action into a subject that the view observes for feedback. Current membership comes straight
 * from the lookup use case. The view model serves as both the input and output side of its
 * contract.
 */
package de.lanrovo.presentation.viewmodels.instrument

import androidx.lifecycle.ViewModel
import de.lanrovo.domain.interactor.watchlist.AddToWatchlistUseCase
import de.lanrovo.domain.interactor.watchlist.IsOnWatchlistUseCase
import de.lanrovo.domain.interactor.watchlist.RemoveFromWatchlistUseCase
import de.lanrovo.presentation.viewmodels.instrument.InstrumentWatchListViewModelContract.Input
import de.lanrovo.presentation.viewmodels.instrument.InstrumentWatchListViewModelContract.Output
import de.lanrovo.presentation.viewmodels.instrument.InstrumentWatchListViewModelContract.WatchlistAction
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class InstrumentWatchListViewModel @Inject constructor(
    @Named("instrumentId")
    private val instrumentId: String,
    private val addToWatchlistUseCase: AddToWatchlistUseCase,
    private val removeFromWatchlistUseCase: RemoveFromWatchlistUseCase,
    private val isOnWatchlistUseCase: IsOnWatchlistUseCase,
) : ViewModel(), InstrumentWatchListViewModelContract, Input, Output {
    override fun getInput(): Input = this
    override fun getOutput(): Output = this

    /**
     * A PublishSubject keeps no value, so only observers subscribed at the moment of a toggle
     * receive that action; nothing is replayed.
     */
    private val watchlistActionSubject = PublishSubject.create<WatchlistAction>()

    override fun toggleWatchlistState(watchlistAction: WatchlistAction) {
        when (watchlistAction) {
            WatchlistAction.AddToWatchlist -> {
                addToWatchlistUseCase(instrumentId)
            }
            WatchlistAction.RemoveFromWatchlist -> {
                removeFromWatchlistUseCase(instrumentId)
            }
        }.subscribeBy(
            onError = {
                Timber.e(it)
            },
        )

        // Emitted right after subscribing, without waiting for the add or remove to finish, so the
        // info reflects the request and not its outcome.
        watchlistActionSubject.onNext(watchlistAction)
    }

    override fun showToggleWatchlistStateInfo(): Observable<WatchlistAction> {
        return watchlistActionSubject
    }

    /**
     * Each call hands back the use case's stream for instrumentId unchanged.
     */
    override fun isOnWatchList(): Observable<Boolean> {
        return isOnWatchlistUseCase(instrumentId)
    }
}
