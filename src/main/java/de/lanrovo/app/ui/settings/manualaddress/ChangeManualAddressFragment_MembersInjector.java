/*
 * Static field injectors for ChangeManualAddressFragment. One assigns the
 * ViewModelProvider.Factory to viewModelFactory, and the other assigns the ManualAddressPresenter
 * to presenter; both fields must be visible within this package.
 */
package de.lanrovo.app.ui.settings.manualaddress;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.app.ui.shared.manualaddress.ManualAddressPresenter;

public final class ChangeManualAddressFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.settings.manualaddress.ChangeManualAddressFragment.viewModelFactory")
  public static void injectViewModelFactory(ChangeManualAddressFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Each injector sets only its own field, and nothing here enforces an order between them. The
   * fragment has a presenter only after this method has run.
   */
  @InjectedFieldSignature("de.lanrovo.app.ui.settings.manualaddress.ChangeManualAddressFragment.presenter")
  public static void injectPresenter(ChangeManualAddressFragment instance,
      ManualAddressPresenter presenter) {
    instance.presenter = presenter;
  }
}
