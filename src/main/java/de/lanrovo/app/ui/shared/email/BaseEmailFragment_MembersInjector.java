/*
 * Sets four dependencies on a BaseEmailFragment by writing straight into its fields, with one
 * static method per field: click-event tracking, customer service access, the view model factory
 * and the error dialog creator. Each method only assigns its argument to the instance, so the
 * calls do not depend on each other and can run in any order. The @InjectedFieldSignature string
 * on each method names the field that method fills.
 */
package de.lanrovo.app.ui.shared.email;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.coreandroid.ErrorDialogCreator;
import de.lanrovo.coreandroid.manager.customerservice.CustomerServiceManager;

public final class BaseEmailFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.shared.email.BaseEmailFragment.trackClickEventUseCase")
  public static void injectTrackClickEventUseCase(BaseEmailFragment instance,
      TrackClickEventUseCase trackClickEventUseCase) {
    // The field is assigned from another class, so it must stay at least package-visible; no null
    // check is made here.
    instance.trackClickEventUseCase = trackClickEventUseCase;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.shared.email.BaseEmailFragment.customerServiceManager")
  public static void injectCustomerServiceManager(BaseEmailFragment instance,
      CustomerServiceManager customerServiceManager) {
    instance.customerServiceManager = customerServiceManager;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.shared.email.BaseEmailFragment.viewModelFactory")
  public static void injectViewModelFactory(BaseEmailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.shared.email.BaseEmailFragment.errorDialogCreator")
  public static void injectErrorDialogCreator(BaseEmailFragment instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }
}
