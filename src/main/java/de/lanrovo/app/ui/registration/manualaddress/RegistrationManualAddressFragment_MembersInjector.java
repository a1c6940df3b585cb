package de.lanrovo.app.ui.registration.manualaddress;

import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.app.ui.shared.manualaddress.ManualAddressPresenter;

public final class RegistrationManualAddressFragment_MembersInjector {
  public static void injectViewModelFactory(RegistrationManualAddressFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPresenter(RegistrationManualAddressFragment instance,
      ManualAddressPresenter presenter) {
    instance.presenter = presenter;
  }
}
