/*
 * Supplies UserEngagementFirstSelectionStrategy objects, which need no dependencies; get builds a
 * new one on every call, while create hands out one shared factory.
 */
package de.lanrovo.presentation.viewmodels.instrument.viewmodels.userengagement;

import dagger.internal.Factory;

public final class UserEngagementFirstSelectionStrategy_Factory implements Factory<UserEngagementFirstSelectionStrategy> {
  @Override
  public UserEngagementFirstSelectionStrategy get() {
    return newInstance();
  }

  public static UserEngagementFirstSelectionStrategy_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserEngagementFirstSelectionStrategy newInstance() {
    return new UserEngagementFirstSelectionStrategy();
  }

  /**
   * The holder class delays building that shared factory until create() first runs, and JVM class
   * initialization creates it exactly once.
   */
  private static final class InstanceHolder {
    private static final UserEngagementFirstSelectionStrategy_Factory INSTANCE = new UserEngagementFirstSelectionStrategy_Factory();
  }
}
