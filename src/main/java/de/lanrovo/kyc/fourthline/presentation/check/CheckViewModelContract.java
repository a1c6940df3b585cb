/*
 * Declares the check screen ViewModel's outputs: progress and error flags, a redo request naming
 * KYC or personal data, and a signal to proceed.
 */
package de.lanrovo.kyc.fourthline.presentation.check;

import de.lanrovo.common.tooling.rx.Consumable;

import io.reactivex.rxjava3.core.Observable;

import kotlin.Unit;

public interface CheckViewModelContract {
  Output getOutput();

  public enum Redo {
    KYC,

    PERSONAL_DATA
  }

  public interface Output {
    Observable<Boolean> inProgress();

    Observable<Consumable<Redo>> showRedo();

    Observable<Consumable<Unit>> proceedToNextScreen();

    Observable<Boolean> showErrorMessage();
  }
}
