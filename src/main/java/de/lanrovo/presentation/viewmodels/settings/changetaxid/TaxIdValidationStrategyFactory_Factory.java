/*
 * Provides TaxIdValidationStrategyFactory, which has no dependencies. create returns one shared
 * factory, while get and newInstance build a new instance on each call.
 */
package de.lanrovo.presentation.viewmodels.settings.changetaxid;

import dagger.internal.Factory;

public final class TaxIdValidationStrategyFactory_Factory implements Factory<TaxIdValidationStrategyFactory> {
  @Override
  public TaxIdValidationStrategyFactory get() {
    return newInstance();
  }

  public static TaxIdValidationStrategyFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TaxIdValidationStrategyFactory newInstance() {
    return new TaxIdValidationStrategyFactory();
  }

  /**
   * JVM class initialization creates INSTANCE once, when create first reads it.
   */
  private static final class InstanceHolder {
    private static final TaxIdValidationStrategyFactory_Factory INSTANCE = new TaxIdValidationStrategyFactory_Factory();
  }
}
