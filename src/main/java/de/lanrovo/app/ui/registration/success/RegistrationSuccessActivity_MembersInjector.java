/*
 * Sets the two tracking use cases on the registration success activity, one for click events and
 * one for general events. Each static method assigns its field directly, overwriting any earlier
 * value and storing null without complaint.
 */
package de.lanrovo.app.ui.registration.success;

import dagger.internal.InjectedFieldSignature;
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase;

public final class RegistrationSuccessActivity_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.registration.success.RegistrationSuccessActivity.trackClickEventUseCase")
  public static void injectTrackClickEventUseCase(RegistrationSuccessActivity instance,
      TrackClickEventUseCase trackClickEventUseCase) {
    instance.trackClickEventUseCase = trackClickEventUseCase;
  }

  /**
   * Independent of the click-tracking setter above, so either may be called first.
   */
  @InjectedFieldSignature("de.lanrovo.app.ui.registration.success.RegistrationSuccessActivity.trackEventUseCase")
  public static void injectTrackEventUseCase(RegistrationSuccessActivity instance,
      TrackEventUseCase trackEventUseCase) {
    instance.trackEventUseCase = trackEventUseCase;
  }
}
