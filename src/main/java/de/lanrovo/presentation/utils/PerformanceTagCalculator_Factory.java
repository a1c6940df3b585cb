/*
 * Dagger factory for PerformanceTagCalculator, which takes no dependencies. create() returns one
 * shared factory, but get() still builds a new calculator on every call.
 */
package de.lanrovo.presentation.utils;

import dagger.internal.Factory;

public final class PerformanceTagCalculator_Factory implements Factory<PerformanceTagCalculator> {
  @Override
  public PerformanceTagCalculator get() {
    return newInstance();
  }

  public static PerformanceTagCalculator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PerformanceTagCalculator newInstance() {
    return new PerformanceTagCalculator();
  }

  /**
   * The JVM initializes this holder on first use, so the shared factory exists once create() first
   * runs.
   */
  private static final class InstanceHolder {
    private static final PerformanceTagCalculator_Factory INSTANCE = new PerformanceTagCalculator_Factory();
  }
}
