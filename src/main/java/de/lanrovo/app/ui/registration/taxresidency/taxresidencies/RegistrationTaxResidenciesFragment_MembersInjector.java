package de.lanrovo.app.ui.registration.taxresidency.taxresidencies;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;

/**
 * Only the click tracker is set here, and it is assigned without a null check.
 */
public final class RegistrationTaxResidenciesFragment_MembersInjector {
  public static void injectTrackClickEventUseCase(RegistrationTaxResidenciesFragment instance,
      TrackClickEventUseCase trackClickEventUseCase) {
    instance.trackClickEventUseCase = trackClickEventUseCase;
  }
}
