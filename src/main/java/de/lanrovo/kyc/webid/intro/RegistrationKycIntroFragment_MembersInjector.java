/*
 * Fills in the dependencies of a RegistrationKycIntroFragment by writing straight into its fields,
 * with one static method per field. The six fields are tracking, the view model factory, the error
 * dialog creator, both navigators and the customer support menu item. Each method only stores the
 * given value, with no null check and no return value. The fields must be visible from this
 * package for these writes to compile. Each InjectedFieldSignature string names the exact field
 * its method targets, so renaming a field also means changing its string.
 */
package de.lanrovo.kyc.webid.intro;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase;
import de.lanrovo.coreandroid.ErrorDialogCreator;
import de.lanrovo.coreandroid.customersupport.CustomerSupportMenuItem;
import de.lanrovo.coreandroid.navigation.Navigator;
import de.lanrovo.kyc.webid.KycNavigator;

public final class RegistrationKycIntroFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.kyc.webid.intro.RegistrationKycIntroFragment.trackEventUseCase")
  public static void injectTrackEventUseCase(RegistrationKycIntroFragment instance,
      TrackEventUseCase trackEventUseCase) {
    instance.trackEventUseCase = trackEventUseCase;
  }

  @InjectedFieldSignature("de.lanrovo.kyc.webid.intro.RegistrationKycIntroFragment.viewModelFactory")
  public static void injectViewModelFactory(RegistrationKycIntroFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.kyc.webid.intro.RegistrationKycIntroFragment.errorDialogCreator")
  public static void injectErrorDialogCreator(RegistrationKycIntroFragment instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }

  @InjectedFieldSignature("de.lanrovo.kyc.webid.intro.RegistrationKycIntroFragment.kycNavigator")
  public static void injectKycNavigator(RegistrationKycIntroFragment instance,
      KycNavigator kycNavigator) {
    instance.kycNavigator = kycNavigator;
  }

  /**
   * This is the general Navigator, separate from the KycNavigator set just above.
   */
  @InjectedFieldSignature("de.lanrovo.kyc.webid.intro.RegistrationKycIntroFragment.navigator")
  public static void injectNavigator(RegistrationKycIntroFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("de.lanrovo.kyc.webid.intro.RegistrationKycIntroFragment.customerSupportMenuItem")
  public static void injectCustomerSupportMenuItem(RegistrationKycIntroFragment instance,
      CustomerSupportMenuItem customerSupportMenuItem) {
    instance.customerSupportMenuItem = customerSupportMenuItem;
  }
}
