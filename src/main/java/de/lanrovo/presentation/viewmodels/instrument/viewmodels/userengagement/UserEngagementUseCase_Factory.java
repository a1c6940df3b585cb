/*
 * Supplies UserEngagementUseCase objects, combining a PreferenceRepository, a FirstLoginUseCase
 * and a java.time Clock taken from providers. get() resolves all three and forwards them to
 * newInstance, which calls the use case constructor. Because the Clock is injected, the use case
 * sees whatever time source the binding supplies, not one fixed here.
 */
package de.lanrovo.presentation.viewmodels.instrument.viewmodels.userengagement;

import dagger.internal.Factory;

import de.lanrovo.common.feature.domain.preferences.PreferenceRepository;
import de.lanrovo.domain.interactor.preferences.FirstLoginUseCase;

import java.time.Clock;

import javax.inject.Provider;

public final class UserEngagementUseCase_Factory implements Factory<UserEngagementUseCase> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<FirstLoginUseCase> firstLoginUseCaseProvider;

  /**
   * The Clock provider is resolved on each get(), so a binding that returns a fixed or offset
   * clock changes the time seen by every new use case.
   */
  private final Provider<Clock> clockProvider;

  public UserEngagementUseCase_Factory(Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<FirstLoginUseCase> firstLoginUseCaseProvider, Provider<Clock> clockProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.firstLoginUseCaseProvider = firstLoginUseCaseProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public UserEngagementUseCase get() {
    return newInstance(preferenceRepositoryProvider.get(), firstLoginUseCaseProvider.get(), clockProvider.get());
  }

  public static UserEngagementUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<FirstLoginUseCase> firstLoginUseCaseProvider, Provider<Clock> clockProvider) {
    return new UserEngagementUseCase_Factory(preferenceRepositoryProvider, firstLoginUseCaseProvider, clockProvider);
  }

  public static UserEngagementUseCase newInstance(PreferenceRepository preferenceRepository,
      FirstLoginUseCase firstLoginUseCase, Clock clock) {
    return new UserEngagementUseCase(preferenceRepository, firstLoginUseCase, clock);
  }
}
