/*
 * Builds PerformanceTagTypeUseCase objects via Dagger's Factory interface, keeping only a Provider
 * of PreferenceRepository. get() resolves the repository and forwards it to newInstance, which
 * calls the constructor.
 */
package de.lanrovo.domain.interactor.preferences;

import dagger.internal.Factory;

import de.lanrovo.common.feature.domain.preferences.PreferenceRepository;

import javax.inject.Provider;

public final class PerformanceTagTypeUseCase_Factory implements Factory<PerformanceTagTypeUseCase> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public PerformanceTagTypeUseCase_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public PerformanceTagTypeUseCase get() {
    return newInstance(preferenceRepositoryProvider.get());
  }

  public static PerformanceTagTypeUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new PerformanceTagTypeUseCase_Factory(preferenceRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already have a repository; it does no Provider
   * lookup and no null check of its own.
   */
  public static PerformanceTagTypeUseCase newInstance(
      PreferenceRepository preferenceRepository) {
    return new PerformanceTagTypeUseCase(preferenceRepository);
  }
}
