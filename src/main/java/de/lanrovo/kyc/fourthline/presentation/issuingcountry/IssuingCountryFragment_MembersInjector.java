package de.lanrovo.kyc.fourthline.presentation.issuingcountry;

import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.customersupport.CustomerSupportMenuItem;
import de.lanrovo.coreandroid.tracking.SimpleTrackingManager;

/**
 * Assigns IssuingCountryFragment fields directly, so they must be visible within the package. No
 * value is checked for null.
 */
public final class IssuingCountryFragment_MembersInjector {
  public static void injectViewModelFactory(IssuingCountryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectCustomerSupportMenuItem(IssuingCountryFragment instance,
      CustomerSupportMenuItem customerSupportMenuItem) {
    instance.customerSupportMenuItem = customerSupportMenuItem;
  }

  public static void injectSimpleTrackingManager(IssuingCountryFragment instance,
      SimpleTrackingManager simpleTrackingManager) {
    instance.simpleTrackingManager = simpleTrackingManager;
  }
}
