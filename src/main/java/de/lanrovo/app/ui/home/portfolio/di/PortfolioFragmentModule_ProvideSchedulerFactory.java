/*
 * Supplies the RxJava Scheduler chosen by the module's provideScheduler and takes no other
 * dependencies.
 */
package de.lanrovo.app.ui.home.portfolio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Scheduler;

public final class PortfolioFragmentModule_ProvideSchedulerFactory implements Factory<Scheduler> {
  private final PortfolioFragmentModule module;

  public PortfolioFragmentModule_ProvideSchedulerFactory(PortfolioFragmentModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideScheduler(module);
  }

  public static PortfolioFragmentModule_ProvideSchedulerFactory create(
      PortfolioFragmentModule module) {
    return new PortfolioFragmentModule_ProvideSchedulerFactory(module);
  }

  public static Scheduler provideScheduler(PortfolioFragmentModule instance) {
    // The module method runs again on each call, so whether one scheduler is shared depends on
    // what that method returns. A null result is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideScheduler());
  }
}
