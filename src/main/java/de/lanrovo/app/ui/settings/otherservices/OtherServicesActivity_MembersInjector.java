/*
 * Writes the viewModelFactory field of an OtherServicesActivity from outside the class. The
 * annotation names that field so Dagger can match this injection method to it.
 */
package de.lanrovo.app.ui.settings.otherservices;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

public final class OtherServicesActivity_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.settings.otherservices.OtherServicesActivity.viewModelFactory")
  public static void injectViewModelFactory(OtherServicesActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
