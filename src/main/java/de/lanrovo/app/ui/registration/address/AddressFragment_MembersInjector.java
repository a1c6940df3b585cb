package de.lanrovo.app.ui.registration.address;

import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.app.core.navigation.AppNavigator;
import de.lanrovo.coreandroid.ErrorDialogCreator;

/**
 * Each method only assigns one AddressFragment field. There are no null checks, so a null argument
 * is stored as is.
 */
public final class AddressFragment_MembersInjector {
  public static void injectViewModelFactory(AddressFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorDialogCreator(AddressFragment instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }

  public static void injectNavigator(AddressFragment instance, AddressNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectTracker(AddressFragment instance, AddressClickTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectTranslations(AddressFragment instance, AddressTranslations translations) {
    instance.translations = translations;
  }

  public static void injectAppNavigator(AddressFragment instance, AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }
}
