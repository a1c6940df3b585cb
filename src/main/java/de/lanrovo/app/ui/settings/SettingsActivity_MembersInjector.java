/*
 * Sets the injected fields of SettingsActivity from supplied dependencies, with one static method
 * per field. Each method only assigns its field. It does no null check, so the target fields must
 * be visible from this package. The caller chooses which methods run and in what order, and a
 * second call for the same field replaces the earlier value.
 */
package de.lanrovo.app.ui.settings;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.app.core.navigation.AppNavigator;
import de.lanrovo.coreandroid.ErrorDialogCreator;
import de.lanrovo.coreandroid.biometrics.BiometricAuthenticator;
import de.lanrovo.coreandroid.customersupport.CustomerSupportMenuItem;
import de.lanrovo.coreandroid.navigation.CustomerSupportNavigator;
import de.lanrovo.coreandroid.tracking.SimpleTrackingManager;

public final class SettingsActivity_MembersInjector {
  /**
   * The InjectedFieldSignature annotation names the target field by its fully qualified path,
   * which lets Dagger match each method to the field it sets.
   */
  @InjectedFieldSignature("de.lanrovo.app.ui.settings.SettingsActivity.viewModelFactory")
  public static void injectViewModelFactory(SettingsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is the factory the activity hands to ViewModelProvider to create its view models, so it
    // must be set before any view model is requested.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.settings.SettingsActivity.biometricAuthenticator")
  public static void injectBiometricAuthenticator(SettingsActivity instance,
      BiometricAuthenticator biometricAuthenticator) {
    // Each assignment stands alone; a field whose method is never called keeps its default value
    // of null.
    instance.biometricAuthenticator = biometricAuthenticator;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.settings.SettingsActivity.errorDialogCreator")
  public static void injectErrorDialogCreator(SettingsActivity instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.settings.SettingsActivity.customerSupportNavigator")
  public static void injectCustomerSupportNavigator(SettingsActivity instance,
      CustomerSupportNavigator customerSupportNavigator) {
    instance.customerSupportNavigator = customerSupportNavigator;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.settings.SettingsActivity.customerSupportMenuItem")
  public static void injectCustomerSupportMenuItem(SettingsActivity instance,
      CustomerSupportMenuItem customerSupportMenuItem) {
    instance.customerSupportMenuItem = customerSupportMenuItem;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.settings.SettingsActivity.simpleTrackingManager")
  public static void injectSimpleTrackingManager(SettingsActivity instance,
      SimpleTrackingManager simpleTrackingManager) {
    instance.simpleTrackingManager = simpleTrackingManager;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.settings.SettingsActivity.appNavigator")
  public static void injectAppNavigator(SettingsActivity instance, AppNavigator appNavigator) {
    // The order of these methods does not matter to each other, because none of them reads another
    // field.
    instance.appNavigator = appNavigator;
  }
}
