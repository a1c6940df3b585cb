/*
 * Declares the watchlist view model's contract. An Input receives add or remove actions, and an
 * Output exposes RxJava streams of whether the instrument is on the watchlist and of which toggle
 * action to report.
 */
package de.lanrovo.presentation.viewmodels.instrument;

import io.reactivex.rxjava3.core.Observable;

public interface InstrumentWatchListViewModelContract {
   InstrumentWatchListViewModelContract.Input getInput();

   InstrumentWatchListViewModelContract.Output getOutput();

   public static enum WatchlistAction {
      AddToWatchlist,
      RemoveFromWatchlist
   }

   public interface Output {
      Observable<InstrumentWatchListViewModelContract.WatchlistAction> showToggleWatchlistStateInfo();

      Observable<Boolean> isOnWatchList();
   }

   public interface Input {
      void toggleWatchlistState(InstrumentWatchListViewModelContract.WatchlistAction action);
   }
}
