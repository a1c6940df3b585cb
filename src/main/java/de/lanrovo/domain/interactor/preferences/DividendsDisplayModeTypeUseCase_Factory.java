/*
 * Builds DividendsDisplayModeTypeUseCase objects via Dagger's Factory interface from a stored
 * Provider of PreferenceRepository, resolving the repository only when get() runs.
 */
package de.lanrovo.domain.interactor.preferences;

import dagger.internal.Factory;

import de.lanrovo.common.feature.domain.preferences.PreferenceRepository;

import javax.inject.Provider;

public final class DividendsDisplayModeTypeUseCase_Factory implements Factory<DividendsDisplayModeTypeUseCase> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public DividendsDisplayModeTypeUseCase_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public DividendsDisplayModeTypeUseCase get() {
    return newInstance(preferenceRepositoryProvider.get());
  }

  public static DividendsDisplayModeTypeUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new DividendsDisplayModeTypeUseCase_Factory(preferenceRepositoryProvider);
  }

  /**
   * Builds the use case straight from a repository and skips the Provider. get() delegates here,
   * so both paths construct it the same way.
   */
  public static DividendsDisplayModeTypeUseCase newInstance(
      PreferenceRepository preferenceRepository) {
    return new DividendsDisplayModeTypeUseCase(preferenceRepository);
  }
}
