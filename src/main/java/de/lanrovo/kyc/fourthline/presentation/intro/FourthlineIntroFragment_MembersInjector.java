/*
 * Static setters that Dagger calls to fill three fields of FourthlineIntroFragment: its ViewModel
 * factory, its customer support menu item and its error dialog creator. Each method assigns
 * exactly one field directly, so those fields must stay non-private and reachable from this
 * package. The @InjectedFieldSignature value records which field each method writes, and renaming
 * a field requires this class to match.
 */
package de.lanrovo.kyc.fourthline.presentation.intro;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.ErrorDialogCreator;
import de.lanrovo.coreandroid.customersupport.CustomerSupportMenuItem;

public final class FourthlineIntroFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.kyc.fourthline.presentation.intro.FourthlineIntroFragment.viewModelFactory")
  public static void injectViewModelFactory(FourthlineIntroFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.kyc.fourthline.presentation.intro.FourthlineIntroFragment.customerSupportMenuItem")
  public static void injectCustomerSupportMenuItem(FourthlineIntroFragment instance,
      CustomerSupportMenuItem customerSupportMenuItem) {
    instance.customerSupportMenuItem = customerSupportMenuItem;
  }

  @InjectedFieldSignature("de.lanrovo.kyc.fourthline.presentation.intro.FourthlineIntroFragment.errorDialogCreator")
  public static void injectErrorDialogCreator(FourthlineIntroFragment instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }
}
