/*
 * Creates DefaultAppStateManager instances with the no-argument constructor. The factory has no
 * dependencies and no state.
 */
package de.lanrovo.local.managers;

import dagger.internal.Factory;

public final class DefaultAppStateManager_Factory implements Factory<DefaultAppStateManager> {
  @Override
  public DefaultAppStateManager get() {
    // Returns a new manager on every call; only the factory itself is shared.
    return newInstance();
  }

  public static DefaultAppStateManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultAppStateManager newInstance() {
    return new DefaultAppStateManager();
  }

  /**
   * The holder class delays building the single factory until create is first called. JVM class
   * initialization runs that step only once.
   */
  private static final class InstanceHolder {
    private static final DefaultAppStateManager_Factory INSTANCE = new DefaultAppStateManager_Factory();
  }
}
