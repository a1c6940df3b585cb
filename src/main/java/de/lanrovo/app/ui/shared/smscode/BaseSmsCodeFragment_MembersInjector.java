package de.lanrovo.app.ui.shared.smscode;

import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.app.core.developer.AutomaticOtpRetriever;
import de.lanrovo.common.utils.PhoneNumberFormatter;
import de.lanrovo.coreandroid.ErrorDialogCreator;
import de.lanrovo.coreandroid.navigation.CustomerSupportNavigator;

/**
 * Fills six fields of the fragment by plain assignment; none of the arguments is checked for null.
 */
public final class BaseSmsCodeFragment_MembersInjector {
  /**
   * The fragment has two separate ViewModelProvider.Factory fields, so the sms code factory and
   * the general one must not be swapped when these setters are called.
   */
  public static void injectSmsCodeViewModelFactory(BaseSmsCodeFragment instance,
      ViewModelProvider.Factory smsCodeViewModelFactory) {
    instance.smsCodeViewModelFactory = smsCodeViewModelFactory;
  }

  public static void injectViewModelFactory(BaseSmsCodeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorDialogCreator(BaseSmsCodeFragment instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }

  public static void injectPhoneNumberFormatter(BaseSmsCodeFragment instance,
      PhoneNumberFormatter phoneNumberFormatter) {
    instance.phoneNumberFormatter = phoneNumberFormatter;
  }

  public static void injectCustomerSupportNavigator(BaseSmsCodeFragment instance,
      CustomerSupportNavigator customerSupportNavigator) {
    instance.customerSupportNavigator = customerSupportNavigator;
  }

  public static void injectAutomaticOtpRetriever(BaseSmsCodeFragment instance,
      AutomaticOtpRetriever automaticOtpRetriever) {
    instance.automaticOtpRetriever = automaticOtpRetriever;
  }
}
