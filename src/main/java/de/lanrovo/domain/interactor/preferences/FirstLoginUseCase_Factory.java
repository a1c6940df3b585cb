/*
 * Produces FirstLoginUseCase objects via Dagger's Factory interface, holding Providers for a
 * PreferenceRepository and a java.time Clock. Each get() call resolves both and passes them to
 * newInstance, which calls the constructor with the repository first and the clock second.
 */
package de.lanrovo.domain.interactor.preferences;

import dagger.internal.Factory;

import de.lanrovo.common.feature.domain.preferences.PreferenceRepository;

import java.time.Clock;

import javax.inject.Provider;

public final class FirstLoginUseCase_Factory implements Factory<FirstLoginUseCase> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<Clock> clockProvider;

  public FirstLoginUseCase_Factory(Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Clock> clockProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public FirstLoginUseCase get() {
    // Java evaluates arguments left to right, so the repository Provider is queried before the
    // clock Provider on each call.
    return newInstance(preferenceRepositoryProvider.get(), clockProvider.get());
  }

  public static FirstLoginUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider, Provider<Clock> clockProvider) {
    return new FirstLoginUseCase_Factory(preferenceRepositoryProvider, clockProvider);
  }

  public static FirstLoginUseCase newInstance(PreferenceRepository preferenceRepository,
      Clock clock) {
    return new FirstLoginUseCase(preferenceRepository, clock);
  }
}
