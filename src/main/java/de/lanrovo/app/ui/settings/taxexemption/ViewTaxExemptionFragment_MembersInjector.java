package de.lanrovo.app.ui.settings.taxexemption;

import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.navigation.CustomerSupportNavigator;

/**
 * Assigns viewModelFactory and customerSupportNavigator directly with no null check, so both must
 * stay non-private here.
 */
public final class ViewTaxExemptionFragment_MembersInjector {
  public static void injectViewModelFactory(ViewTaxExemptionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectCustomerSupportNavigator(ViewTaxExemptionFragment instance,
      CustomerSupportNavigator customerSupportNavigator) {
    instance.customerSupportNavigator = customerSupportNavigator;
  }
}
