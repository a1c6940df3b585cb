/*
 * Static setters that Dagger uses to fill each injected field of AddressFragment by direct
 * assignment, one method per field. Each target field must therefore be reachable from this
 * package. Nothing here checks for null or call order, and until injection runs the fragment's
 * fields stay null. The address-specific fields take interfaces, so which navigator, tracker and
 * texts the fragment uses depends on the bindings in the graph.
 */
package de.lanrovo.app.ui.registration.address;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.app.core.navigation.AppNavigator;
import de.lanrovo.coreandroid.ErrorDialogCreator;

public final class AddressFragment_MembersInjector {
  /**
   * The annotation string names the exact target field, so renaming that field breaks the link to
   * this method.
   */
  @InjectedFieldSignature("de.lanrovo.app.ui.registration.address.AddressFragment.viewModelFactory")
  public static void injectViewModelFactory(AddressFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.registration.address.AddressFragment.errorDialogCreator")
  public static void injectErrorDialogCreator(AddressFragment instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.registration.address.AddressFragment.navigator")
  public static void injectNavigator(AddressFragment instance, AddressNavigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.registration.address.AddressFragment.tracker")
  public static void injectTracker(AddressFragment instance, AddressClickTracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.registration.address.AddressFragment.translations")
  public static void injectTranslations(AddressFragment instance, AddressTranslations translations) {
    instance.translations = translations;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.registration.address.AddressFragment.appNavigator")
  public static void injectAppNavigator(AddressFragment instance, AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }
}
