/*
 * Assigns a ViewModelProvider.Factory to the viewModelFactory field of AppearanceFragment, with no
 * null check, replacing any earlier value.
 */
package de.lanrovo.app.ui.settings.appearance;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

public final class AppearanceFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.settings.appearance.AppearanceFragment.viewModelFactory")
  public static void injectViewModelFactory(AppearanceFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
