/*
 * Fills two fields on the soft-flagged registration fragment: its view-model factory and its
 * customer-support menu item. Each static method is a single direct assignment with no null check,
 * so a null argument is stored as-is. The two methods touch separate fields and can run in either
 * order.
 */
package de.lanrovo.app.ui.registration.softflagged;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.customersupport.CustomerSupportMenuItem;

public final class RegistrationSoftFlaggedFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.registration.softflagged.RegistrationSoftFlaggedFragment.viewModelFactory")
  public static void injectViewModelFactory(RegistrationSoftFlaggedFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The annotation string must match the fragment's field name, because it records which field
   * this method writes.
   */
  @InjectedFieldSignature("de.lanrovo.app.ui.registration.softflagged.RegistrationSoftFlaggedFragment.customerSupportMenuItem")
  public static void injectCustomerSupportMenuItem(RegistrationSoftFlaggedFragment instance,
      CustomerSupportMenuItem customerSupportMenuItem) {
    instance.customerSupportMenuItem = customerSupportMenuItem;
  }
}
