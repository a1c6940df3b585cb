/*
 * Wraps SchedulersModule.provideSchedulers as a Dagger Factory, so every get() builds a new
 * AppSchedulerProvider through the module and null-checks it.
 */
package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.tooling.rx.SchedulerProvider;

public final class SchedulersModule_ProvideSchedulersFactory implements Factory<SchedulerProvider> {
  private final SchedulersModule module;

  public SchedulersModule_ProvideSchedulersFactory(SchedulersModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    // Because the module method constructs a new object, repeated calls return distinct instances.
    return provideSchedulers(module);
  }

  public static SchedulersModule_ProvideSchedulersFactory create(SchedulersModule module) {
    return new SchedulersModule_ProvideSchedulersFactory(module);
  }

  public static SchedulerProvider provideSchedulers(SchedulersModule module) {
    // Guards the provides contract by throwing NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(module.provideSchedulers());
  }
}
