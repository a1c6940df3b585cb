/*
 * Builds RealNameViewModel instances for dependency injection. The constructor or create() stores
 * five providers. Each get() asks every provider for a value and passes the results, in declared
 * order, to newInstance, which calls the view model constructor. The factory keeps no view model
 * it has built, so each get() yields a new one. Whether a dependency is shared is decided by its
 * provider, not here.
 */
package de.lanrovo.presentation.viewmodels.registration.realname;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase;
import de.lanrovo.common.tooling.rx.SchedulerProvider;
import de.lanrovo.domain.interactor.registration.SendName;

import javax.inject.Provider;

public final class RealNameViewModel_Factory implements Factory<RealNameViewModel> {
  /**
   * Providers are held instead of values so that each dependency is resolved only when get() runs,
   * not when the factory is built.
   */
  private final Provider<SendName> sendNameProvider;

  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider;

  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public RealNameViewModel_Factory(Provider<SendName> sendNameProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.sendNameProvider = sendNameProvider;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.trackClickEventUseCaseProvider = trackClickEventUseCaseProvider;
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RealNameViewModel get() {
    // Providers are called left to right. If one throws, construction stops. A null result reaches
    // the constructor without any check here.
    return newInstance(sendNameProvider.get(), trackEventUseCaseProvider.get(), trackClickEventUseCaseProvider.get(), trackErrorEventUseCaseProvider.get(), schedulerProvider.get());
  }

  /**
   * Gives the same result as calling the constructor directly.
   */
  public static RealNameViewModel_Factory create(Provider<SendName> sendNameProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new RealNameViewModel_Factory(sendNameProvider, trackEventUseCaseProvider, trackClickEventUseCaseProvider, trackErrorEventUseCaseProvider, schedulerProvider);
  }

  /**
   * Lets code that already holds the five dependencies build a view model without providers, as
   * get() does once it has resolved them.
   */
  public static RealNameViewModel newInstance(SendName sendName, TrackEventUseCase trackEventUseCase,
      TrackClickEventUseCase trackClickEventUseCase, TrackErrorEventUseCase trackErrorEventUseCase,
      SchedulerProvider scheduler) {
    return new RealNameViewModel(sendName, trackEventUseCase, trackClickEventUseCase, trackErrorEventUseCase, scheduler);
  }
}
