/*
 * Declares the home view model's input calls, reached through getInput.
 */
package de.lanrovo.presentation.viewmodels.home;

public interface HomeViewModelContract {

  interface Input {

    void handleFirstStart();

    void sendPushNotificationToken();
  }

  Input getInput();

}
