/*
 * Dagger members-injection helpers for CheckFragment: each static method assigns one dependency
 * directly to the matching field of the given fragment, namely its ViewModel factory, registration
 * navigator, customer support menu item and tracking manager. None of them reads another field or
 * checks for null, so they may run in any order, and a null argument simply leaves that field
 * null.
 */
package de.lanrovo.kyc.fourthline.presentation.check;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.customersupport.CustomerSupportMenuItem;
import de.lanrovo.coreandroid.navigation.RegistrationNavigator;
import de.lanrovo.coreandroid.tracking.SimpleTrackingManager;

public final class CheckFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.kyc.fourthline.presentation.check.CheckFragment.viewModelFactory")
  public static void injectViewModelFactory(CheckFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // The field must stay non-private on CheckFragment, since this class sets it from outside the
    // fragment.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.kyc.fourthline.presentation.check.CheckFragment.registrationNavigator")
  public static void injectRegistrationNavigator(CheckFragment instance,
      RegistrationNavigator registrationNavigator) {
    instance.registrationNavigator = registrationNavigator;
  }

  @InjectedFieldSignature("de.lanrovo.kyc.fourthline.presentation.check.CheckFragment.customerSupportMenuItem")
  public static void injectCustomerSupportMenuItem(CheckFragment instance,
      CustomerSupportMenuItem customerSupportMenuItem) {
    instance.customerSupportMenuItem = customerSupportMenuItem;
  }

  @InjectedFieldSignature("de.lanrovo.kyc.fourthline.presentation.check.CheckFragment.simpleTrackingManager")
  public static void injectSimpleTrackingManager(CheckFragment instance,
      SimpleTrackingManager simpleTrackingManager) {
    instance.simpleTrackingManager = simpleTrackingManager;
  }
}
