/*
 * Gives a ReferralBottomSheetDialogFragment its SimpleTrackingManager by assigning the
 * trackingManager field from a static method that does nothing else.
 */
package de.lanrovo.app.ui.shared.referral;

import dagger.internal.InjectedFieldSignature;
import de.lanrovo.coreandroid.tracking.SimpleTrackingManager;

public final class ReferralBottomSheetDialogFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.shared.referral.ReferralBottomSheetDialogFragment.trackingManager")
  public static void injectTrackingManager(ReferralBottomSheetDialogFragment instance,
      SimpleTrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }
}
