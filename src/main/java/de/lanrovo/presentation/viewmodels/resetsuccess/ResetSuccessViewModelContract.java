/*
 * Input takes view calls to showNextScreen and setPhoneNumber. Output offers showLoginScreen as an
 * Observable of strings.
 */
package de.lanrovo.presentation.viewmodels.resetsuccess;

import io.reactivex.rxjava3.core.Observable;

public interface ResetSuccessViewModelContract {

  interface Input {

  void showNextScreen();

  void setPhoneNumber(String phoneNumber);
}


  interface Output {

  Observable<String> showLoginScreen();
}


  Input getInput();

  Output getOutput();
}
