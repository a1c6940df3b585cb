/*
 * Static setter that assigns a TrackingManager to the trackingManager field of a given
 * BaseFragment, with no null check or other work.
 */
package de.lanrovo.coreandroid.base;

import dagger.internal.InjectedFieldSignature;
import de.lanrovo.coreandroid.tracking.TrackingManager;

public final class BaseFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.coreandroid.base.BaseFragment.trackingManager")
  public static void injectTrackingManager(BaseFragment instance, TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }
}
