/*
 * Fills a ViewTaxExemptionFragment's view model factory and support navigator fields by direct
 * assignment, with one static method per field. Both the fragment and each value come from the
 * caller.
 */
package de.lanrovo.app.ui.settings.taxexemption;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.navigation.CustomerSupportNavigator;

public final class ViewTaxExemptionFragment_MembersInjector {
  /**
   * The annotation states which fragment field receives the argument.
   */
  @InjectedFieldSignature("de.lanrovo.app.ui.settings.taxexemption.ViewTaxExemptionFragment.viewModelFactory")
  public static void injectViewModelFactory(ViewTaxExemptionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Assigns the navigator exactly as given, so a null passes through unchanged.
   */
  @InjectedFieldSignature("de.lanrovo.app.ui.settings.taxexemption.ViewTaxExemptionFragment.customerSupportNavigator")
  public static void injectCustomerSupportNavigator(ViewTaxExemptionFragment instance,
      CustomerSupportNavigator customerSupportNavigator) {
    instance.customerSupportNavigator = customerSupportNavigator;
  }
}
