/*
 * Exposes only an output side: showNextScreen emits AccountStateModel values as a Flowable, which
 * supports backpressure.
 */
package de.lanrovo.presentation.viewmodels.registration.softflagged;

import de.lanrovo.common.feature.domain.auth.AccountStateModel;

import io.reactivex.rxjava3.core.Flowable;

public interface RegistrationSoftFlaggedViewModelContract {

  interface Output {

  Flowable<AccountStateModel> showNextScreen();
}


  Output getOutput();
}
