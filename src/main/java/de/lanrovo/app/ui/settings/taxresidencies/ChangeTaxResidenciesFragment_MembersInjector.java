package de.lanrovo.app.ui.settings.taxresidencies;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;

public final class ChangeTaxResidenciesFragment_MembersInjector {
  /**
   * Writes the field directly, so the field must stay visible to this package.
   */
  public static void injectTrackClickEventUseCase(ChangeTaxResidenciesFragment instance,
      TrackClickEventUseCase trackClickEventUseCase) {
    instance.trackClickEventUseCase = trackClickEventUseCase;
  }
}
