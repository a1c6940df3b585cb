/*
 * Declares the read side of the payout history view model: an Output, reached through getOutput(),
 * that exposes a stream of payout history UI models.
 */
package de.lanrovo.presentation.viewmodels.payouthistory;

import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel;

import io.reactivex.rxjava3.core.Observable;

public interface PayoutHistoryViewModelContract {
  interface Output {

    Observable<InstrumentModel.PayoutHistoryUiModel> getShowPayoutHistory();
  }

  Output getOutput();
}
