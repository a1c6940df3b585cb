/*
 * Assigns already-built dependencies straight into two fields of a RegistrationIntroFragment, one
 * static method per field, so both fields must be assignable from this package and are set from
 * outside after the fragment exists.
 */
package de.lanrovo.app.ui.registration.intro;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.navigation.WaitinglistNavigator;

public final class RegistrationIntroFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.registration.intro.RegistrationIntroFragment.waitinglistNavigator")
  public static void injectWaitinglistNavigator(RegistrationIntroFragment instance,
      WaitinglistNavigator waitinglistNavigator) {
    instance.waitinglistNavigator = waitinglistNavigator;
  }

  /**
   * Independent of injectWaitinglistNavigator; each method just overwrites its own field, so call
   * order between them does not matter.
   */
  @InjectedFieldSignature("de.lanrovo.app.ui.registration.intro.RegistrationIntroFragment.viewModelFactory")
  public static void injectViewModelFactory(RegistrationIntroFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
