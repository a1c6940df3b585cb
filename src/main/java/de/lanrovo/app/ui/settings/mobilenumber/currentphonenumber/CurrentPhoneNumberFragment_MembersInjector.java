/*
 * Assigns a ViewModelProvider.Factory to the viewModelFactory field of a
 * CurrentPhoneNumberFragment, so that field must be reachable from this package.
 */
package de.lanrovo.app.ui.settings.mobilenumber.currentphonenumber;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

public final class CurrentPhoneNumberFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.settings.mobilenumber.currentphonenumber.CurrentPhoneNumberFragment.viewModelFactory")
  public static void injectViewModelFactory(CurrentPhoneNumberFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain field write, so a null factory is stored as is, without any check.
    instance.viewModelFactory = viewModelFactory;
  }
}
