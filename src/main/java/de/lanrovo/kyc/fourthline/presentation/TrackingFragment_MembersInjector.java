/*
 * Dagger members-injection helper for TrackingFragment: its one static method writes the given
 * SimpleTrackingManager straight into the fragment's simpleTrackingManager field, with no null
 * check.
 */
package de.lanrovo.kyc.fourthline.presentation;

import dagger.internal.InjectedFieldSignature;
import de.lanrovo.coreandroid.tracking.SimpleTrackingManager;

public final class TrackingFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.kyc.fourthline.presentation.TrackingFragment.simpleTrackingManager")
  public static void injectSimpleTrackingManager(TrackingFragment instance,
      SimpleTrackingManager simpleTrackingManager) {
    instance.simpleTrackingManager = simpleTrackingManager;
  }
}
