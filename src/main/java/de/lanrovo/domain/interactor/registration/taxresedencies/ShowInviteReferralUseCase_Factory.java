/*
 * Builds ShowInviteReferralUseCase from a PreferenceRepository and a java.time.Clock. Each is
 * fetched from its provider whenever get() runs and passed to newInstance in that order.
 */
package de.lanrovo.domain.interactor.registration.taxresedencies;

import dagger.internal.Factory;

import de.lanrovo.common.feature.domain.preferences.PreferenceRepository;

import java.time.Clock;

import javax.inject.Provider;

public final class ShowInviteReferralUseCase_Factory implements Factory<ShowInviteReferralUseCase> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  /**
   * Because the clock is an injected dependency, a fixed Clock, such as one from Clock.fixed, can
   * replace the system clock when the use case is built through newInstance.
   */
  private final Provider<Clock> clockProvider;

  public ShowInviteReferralUseCase_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider, Provider<Clock> clockProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public ShowInviteReferralUseCase get() {
    // Both providers are asked again on each call, the preference repository first.
    return newInstance(preferenceRepositoryProvider.get(), clockProvider.get());
  }

  public static ShowInviteReferralUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider, Provider<Clock> clockProvider) {
    return new ShowInviteReferralUseCase_Factory(preferenceRepositoryProvider, clockProvider);
  }

  public static ShowInviteReferralUseCase newInstance(PreferenceRepository preferenceRepository,
      Clock clock) {
    return new ShowInviteReferralUseCase(preferenceRepository, clock);
  }
}
