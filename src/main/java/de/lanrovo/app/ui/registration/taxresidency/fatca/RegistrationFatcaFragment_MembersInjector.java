/*
 * Populates three fields on the FATCA registration fragment: the click-tracking use case, the
 * view-model factory and the error-dialog creator. Each static method is one direct assignment
 * with no checks, so the order of the calls does not matter. A field keeps its prior value, null
 * on a new object, until its method runs.
 */
package de.lanrovo.app.ui.registration.taxresidency.fatca;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.coreandroid.ErrorDialogCreator;

public final class RegistrationFatcaFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.registration.taxresidency.fatca.RegistrationFatcaFragment.trackClickEventUseCase")
  public static void injectTrackClickEventUseCase(RegistrationFatcaFragment instance,
      TrackClickEventUseCase trackClickEventUseCase) {
    instance.trackClickEventUseCase = trackClickEventUseCase;
  }

  /**
   * The annotation string ties this method to the fragment's viewModelFactory field and must match
   * that field's name.
   */
  @InjectedFieldSignature("de.lanrovo.app.ui.registration.taxresidency.fatca.RegistrationFatcaFragment.viewModelFactory")
  public static void injectViewModelFactory(RegistrationFatcaFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.registration.taxresidency.fatca.RegistrationFatcaFragment.errorDialogCreator")
  public static void injectErrorDialogCreator(RegistrationFatcaFragment instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }
}
