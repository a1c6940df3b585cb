/*
 * Sets four dependencies on a BasePhoneNumberFragment by direct field assignment, one static
 * method per field: click-event tracking, customer service access, the view model factory and the
 * error dialog creator. Each method writes only its own field, so the calls are independent and
 * their order does not matter. The annotation on each method records which fragment field it
 * targets.
 */
package de.lanrovo.app.ui.shared.mobilenumber;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.coreandroid.ErrorDialogCreator;
import de.lanrovo.coreandroid.manager.customerservice.CustomerServiceManager;

public final class BasePhoneNumberFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.shared.mobilenumber.BasePhoneNumberFragment.trackClickEventUseCase")
  public static void injectTrackClickEventUseCase(BasePhoneNumberFragment instance,
      TrackClickEventUseCase trackClickEventUseCase) {
    // The field is written from outside its class, so it cannot be private. A null argument is
    // stored as given.
    instance.trackClickEventUseCase = trackClickEventUseCase;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.shared.mobilenumber.BasePhoneNumberFragment.customerServiceManager")
  public static void injectCustomerServiceManager(BasePhoneNumberFragment instance,
      CustomerServiceManager customerServiceManager) {
    instance.customerServiceManager = customerServiceManager;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.shared.mobilenumber.BasePhoneNumberFragment.viewModelFactory")
  public static void injectViewModelFactory(BasePhoneNumberFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.shared.mobilenumber.BasePhoneNumberFragment.errorDialogCreator")
  public static void injectErrorDialogCreator(BasePhoneNumberFragment instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }
}
