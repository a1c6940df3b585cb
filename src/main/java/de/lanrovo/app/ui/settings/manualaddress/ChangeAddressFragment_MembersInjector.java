/*
 * Static field injector that assigns the given ViewModelProvider.Factory directly to
 * ChangeAddressFragment.viewModelFactory. That field therefore cannot be private and must be
 * reachable from this package.
 */
package de.lanrovo.app.ui.settings.manualaddress;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

public final class ChangeAddressFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.settings.manualaddress.ChangeAddressFragment.viewModelFactory")
  public static void injectViewModelFactory(ChangeAddressFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
