/*
 * Supplies SavingsPlanViewModelFactory objects for injection. get() resolves an instrument-name
 * use case, a java.time Clock and a SchedulerProvider, in that order. It passes them to
 * newInstance, which calls the constructor. Each get() builds a new SavingsPlanViewModelFactory.
 */
package de.lanrovo.presentation.viewmodels.savingsplan.entities;

import dagger.internal.Factory;

import de.lanrovo.common.tooling.rx.SchedulerProvider;
import de.lanrovo.domain.interactor.instrument.GetInstrumentNameUseCase;

import java.time.Clock;

import javax.inject.Provider;

public final class SavingsPlanViewModelFactory_Factory implements Factory<SavingsPlanViewModelFactory> {
  private final Provider<GetInstrumentNameUseCase> getInstrumentNameUseCaseProvider;

  /**
   * The Clock arrives through injection instead of being read from the system directly. The time
   * the built object sees is therefore whatever this provider supplies.
   */
  private final Provider<Clock> clockProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public SavingsPlanViewModelFactory_Factory(
      Provider<GetInstrumentNameUseCase> getInstrumentNameUseCaseProvider,
      Provider<Clock> clockProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.getInstrumentNameUseCaseProvider = getInstrumentNameUseCaseProvider;
    this.clockProvider = clockProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SavingsPlanViewModelFactory get() {
    // Each call resolves all three providers again.
    return newInstance(getInstrumentNameUseCaseProvider.get(), clockProvider.get(), schedulerProvider.get());
  }

  public static SavingsPlanViewModelFactory_Factory create(
      Provider<GetInstrumentNameUseCase> getInstrumentNameUseCaseProvider,
      Provider<Clock> clockProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new SavingsPlanViewModelFactory_Factory(getInstrumentNameUseCaseProvider, clockProvider, schedulerProvider);
  }

  public static SavingsPlanViewModelFactory newInstance(
      GetInstrumentNameUseCase getInstrumentNameUseCase, Clock clock,
      SchedulerProvider schedulerProvider) {
    return new SavingsPlanViewModelFactory(getInstrumentNameUseCase, clock, schedulerProvider);
  }
}
