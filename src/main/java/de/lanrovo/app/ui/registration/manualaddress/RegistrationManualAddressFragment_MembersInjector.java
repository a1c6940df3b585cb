/*
 * Writes a ViewModelProvider.Factory and a ManualAddressPresenter directly into a
 * RegistrationManualAddressFragment's fields. The two methods are independent, and each overwrites
 * its field, so calling one twice replaces the earlier value.
 */
package de.lanrovo.app.ui.registration.manualaddress;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.app.ui.shared.manualaddress.ManualAddressPresenter;

public final class RegistrationManualAddressFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.registration.manualaddress.RegistrationManualAddressFragment.viewModelFactory")
  public static void injectViewModelFactory(RegistrationManualAddressFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.registration.manualaddress.RegistrationManualAddressFragment.presenter")
  public static void injectPresenter(RegistrationManualAddressFragment instance,
      ManualAddressPresenter presenter) {
    instance.presenter = presenter;
  }
}
