/*
 * Dagger factory for a mapper with no dependencies: create returns one shared factory from a
 * holder class, while get and newInstance build a new mapper on each call.
 */
package de.lanrovo.data.mapper;

import dagger.internal.Factory;

public final class InstrumentDerivativeModelMapper_Factory implements Factory<InstrumentDerivativeModelMapper> {
  @Override
  public InstrumentDerivativeModelMapper get() {
    return newInstance();
  }

  public static InstrumentDerivativeModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InstrumentDerivativeModelMapper newInstance() {
    return new InstrumentDerivativeModelMapper();
  }

  /**
   * Holder idiom: the JVM sets INSTANCE once, on first access to this class.
   */
  private static final class InstanceHolder {
    private static final InstrumentDerivativeModelMapper_Factory INSTANCE = new InstrumentDerivativeModelMapper_Factory();
  }
}
