/*
 * Sets six dependencies on a BaseSmsCodeFragment by direct field assignment: two view model
 * factories, the error dialog creator, a phone number formatter, the customer support navigator
 * and an automatic OTP retriever. Each static method writes exactly one field and nothing else, so
 * the calls are independent of one another. The annotation on each method names the field it
 * fills.
 */
package de.lanrovo.app.ui.shared.smscode;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.app.core.developer.AutomaticOtpRetriever;
import de.lanrovo.common.utils.PhoneNumberFormatter;
import de.lanrovo.coreandroid.ErrorDialogCreator;
import de.lanrovo.coreandroid.navigation.CustomerSupportNavigator;

public final class BaseSmsCodeFragment_MembersInjector {
  /**
   * Two fields share the type ViewModelProvider.Factory, so this value and the one passed to
   * injectViewModelFactory are kept apart only by which method receives them. Swapping the calls
   * would swap the factories.
   */
  @InjectedFieldSignature("de.lanrovo.app.ui.shared.smscode.BaseSmsCodeFragment.smsCodeViewModelFactory")
  public static void injectSmsCodeViewModelFactory(BaseSmsCodeFragment instance,
      ViewModelProvider.Factory smsCodeViewModelFactory) {
    // The field is assigned from another class in the package, so it must not be private. Null is
    // stored as given.
    instance.smsCodeViewModelFactory = smsCodeViewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.shared.smscode.BaseSmsCodeFragment.viewModelFactory")
  public static void injectViewModelFactory(BaseSmsCodeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.shared.smscode.BaseSmsCodeFragment.errorDialogCreator")
  public static void injectErrorDialogCreator(BaseSmsCodeFragment instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.shared.smscode.BaseSmsCodeFragment.phoneNumberFormatter")
  public static void injectPhoneNumberFormatter(BaseSmsCodeFragment instance,
      PhoneNumberFormatter phoneNumberFormatter) {
    instance.phoneNumberFormatter = phoneNumberFormatter;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.shared.smscode.BaseSmsCodeFragment.customerSupportNavigator")
  public static void injectCustomerSupportNavigator(BaseSmsCodeFragment instance,
      CustomerSupportNavigator customerSupportNavigator) {
    instance.customerSupportNavigator = customerSupportNavigator;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.shared.smscode.BaseSmsCodeFragment.automaticOtpRetriever")
  public static void injectAutomaticOtpRetriever(BaseSmsCodeFragment instance,
      AutomaticOtpRetriever automaticOtpRetriever) {
    // The retriever is written like the other fields, with no check, so a null argument leaves the
    // fragment without one.
    instance.automaticOtpRetriever = automaticOtpRetriever;
  }
}
