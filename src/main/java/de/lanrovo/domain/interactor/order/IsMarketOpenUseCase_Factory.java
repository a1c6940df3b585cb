/*
 * Builds IsMarketOpenUseCase objects, which take no dependencies, through a single shared factory.
 */
package de.lanrovo.domain.interactor.order;

import dagger.internal.Factory;

public final class IsMarketOpenUseCase_Factory implements Factory<IsMarketOpenUseCase> {
  @Override
  public IsMarketOpenUseCase get() {
    return newInstance();
  }

  public static IsMarketOpenUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IsMarketOpenUseCase newInstance() {
    return new IsMarketOpenUseCase();
  }

  /**
   * Holder idiom: the JVM initialises this nested class on the first access to INSTANCE, so
   * create() lazily builds exactly one stateless factory and returns that same object on every
   * call.
   */
  private static final class InstanceHolder {
    private static final IsMarketOpenUseCase_Factory INSTANCE = new IsMarketOpenUseCase_Factory();
  }
}
