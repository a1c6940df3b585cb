/*
 * Static setters that Dagger calls to fill three fields of IssuingCountryFragment: the ViewModel
 * factory, the customer support menu item and the tracking manager. Each method writes one field
 * directly, so those fields must not be private. The @InjectedFieldSignature string names the
 * field each method targets.
 */
package de.lanrovo.kyc.fourthline.presentation.issuingcountry;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.customersupport.CustomerSupportMenuItem;
import de.lanrovo.coreandroid.tracking.SimpleTrackingManager;

public final class IssuingCountryFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.kyc.fourthline.presentation.issuingcountry.IssuingCountryFragment.viewModelFactory")
  public static void injectViewModelFactory(IssuingCountryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.kyc.fourthline.presentation.issuingcountry.IssuingCountryFragment.customerSupportMenuItem")
  public static void injectCustomerSupportMenuItem(IssuingCountryFragment instance,
      CustomerSupportMenuItem customerSupportMenuItem) {
    instance.customerSupportMenuItem = customerSupportMenuItem;
  }

  @InjectedFieldSignature("de.lanrovo.kyc.fourthline.presentation.issuingcountry.IssuingCountryFragment.simpleTrackingManager")
  public static void injectSimpleTrackingManager(IssuingCountryFragment instance,
      SimpleTrackingManager simpleTrackingManager) {
    // Unlike the intro fragment, this fragment receives its SimpleTrackingManager as a field
    // instead of through the ViewModel factory.
    instance.simpleTrackingManager = simpleTrackingManager;
  }
}
