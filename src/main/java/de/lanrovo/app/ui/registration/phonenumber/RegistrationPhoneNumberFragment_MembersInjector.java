/*
 * Fills two fields of a RegistrationPhoneNumberFragment, one static method per field. The methods
 * are independent of each other, so they may run in any order.
 */
package de.lanrovo.app.ui.registration.phonenumber;

import dagger.internal.InjectedFieldSignature;
import de.lanrovo.app.core.developer.AccountChooser;
import de.lanrovo.coreandroid.customersupport.CustomerSupportMenuItem;

public final class RegistrationPhoneNumberFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.registration.phonenumber.RegistrationPhoneNumberFragment.customerSupportMenuItem")
  public static void injectCustomerSupportMenuItem(RegistrationPhoneNumberFragment instance,
      CustomerSupportMenuItem customerSupportMenuItem) {
    // The method assigns straight to the field, so the field must be accessible from this package.
    // A null instance fails with NullPointerException.
    instance.customerSupportMenuItem = customerSupportMenuItem;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.registration.phonenumber.RegistrationPhoneNumberFragment.accountChooser")
  public static void injectAccountChooser(RegistrationPhoneNumberFragment instance,
      AccountChooser accountChooser) {
    instance.accountChooser = accountChooser;
  }
}
