/*
 * Builds PreferenceRepositoryImpl for dependency injection around a single PreferenceManager
 * provider. get resolves the provider and leaves construction to newInstance.
 */
package de.lanrovo.data.repositories;

import dagger.internal.Factory;

import de.lanrovo.data.managers.PreferenceManager;

import javax.inject.Provider;

public final class PreferenceRepositoryImpl_Factory implements Factory<PreferenceRepositoryImpl> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public PreferenceRepositoryImpl_Factory(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public PreferenceRepositoryImpl get() {
    return newInstance(preferenceManagerProvider.get());
  }

  public static PreferenceRepositoryImpl_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new PreferenceRepositoryImpl_Factory(preferenceManagerProvider);
  }

  /**
   * Constructs the repository from a manager that has already been resolved, so no provider is
   * involved. get also builds through this method.
   */
  public static PreferenceRepositoryImpl newInstance(PreferenceManager preferenceManager) {
    return new PreferenceRepositoryImpl(preferenceManager);
  }
}
