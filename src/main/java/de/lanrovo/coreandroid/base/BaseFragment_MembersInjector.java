package de.lanrovo.coreandroid.base;

import de.lanrovo.coreandroid.tracking.TrackingManager;

public final class BaseFragment_MembersInjector {
  /**
   * This assignment needs the field to stay non-private within this package.
   */
  public static void injectTrackingManager(BaseFragment instance, TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }
}
