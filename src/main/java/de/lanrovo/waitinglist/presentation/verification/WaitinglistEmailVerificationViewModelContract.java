/*
 * Splits the email-verification view model into an Input that takes the email token and an Output
 * streaming the next screen and token validation errors.
 */
package de.lanrovo.waitinglist.presentation.verification;

import de.lanrovo.common.feature.domain.error.ErrorDialogType;

import io.reactivex.rxjava3.core.Observable;

public interface WaitinglistEmailVerificationViewModelContract {
  Input getInput();

  Output getOutput();

  enum NextScreenType {
    Unknown,
    Position
  }

  interface Input {
    void setEmailToken(String token);
  }

  interface Output {
    Observable<NextScreenType> getNextScreen();

    Observable<ErrorDialogType> getTokenValidationError();
  }
}
