/*
 * Supplies InstrumentCompositionItemMapper objects, which need no dependencies. create returns one
 * shared factory, while get builds a new mapper on each call.
 */
package de.lanrovo.presentation.viewmodels.instrument;

import dagger.internal.Factory;

public final class InstrumentCompositionItemMapper_Factory implements Factory<InstrumentCompositionItemMapper> {
  @Override
  public InstrumentCompositionItemMapper get() {
    return newInstance();
  }

  public static InstrumentCompositionItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InstrumentCompositionItemMapper newInstance() {
    return new InstrumentCompositionItemMapper();
  }

  /**
   * JVM class initialization creates this factory exactly once, on first access to INSTANCE, even
   * with concurrent callers.
   */
  private static final class InstanceHolder {
    private static final InstrumentCompositionItemMapper_Factory INSTANCE = new InstrumentCompositionItemMapper_Factory();
  }
}
