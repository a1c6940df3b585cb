/*
 * Sets the click-tracking use case on the tax residencies registration fragment through one static
 * method that assigns the field directly. Any earlier value is replaced, and null is stored
 * without a check.
 */
package de.lanrovo.app.ui.registration.taxresidency.taxresidencies;

import dagger.internal.InjectedFieldSignature;
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;

public final class RegistrationTaxResidenciesFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.registration.taxresidency.taxresidencies.RegistrationTaxResidenciesFragment.trackClickEventUseCase")
  public static void injectTrackClickEventUseCase(RegistrationTaxResidenciesFragment instance,
      TrackClickEventUseCase trackClickEventUseCase) {
    instance.trackClickEventUseCase = trackClickEventUseCase;
  }
}
