/*
 * Sets the click-tracking use case on a ChangeTaxResidenciesFragment by plain field assignment.
 * The InjectedFieldSignature annotation names the fragment field that the static method fills.
 */
package de.lanrovo.app.ui.settings.taxresidencies;

import dagger.internal.InjectedFieldSignature;
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;

public final class ChangeTaxResidenciesFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.settings.taxresidencies.ChangeTaxResidenciesFragment.trackClickEventUseCase")
  public static void injectTrackClickEventUseCase(ChangeTaxResidenciesFragment instance,
      TrackClickEventUseCase trackClickEventUseCase) {
    instance.trackClickEventUseCase = trackClickEventUseCase;
  }
}
