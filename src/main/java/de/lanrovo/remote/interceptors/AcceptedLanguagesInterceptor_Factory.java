/*
 * Lets Dagger build AcceptedLanguagesInterceptor from a LocaleManager. create() wires the provider
 * into the graph, and newInstance() constructs the interceptor directly from a given manager.
 */
package de.lanrovo.remote.interceptors;

import dagger.internal.Factory;

import de.lanrovo.data.managers.LocaleManager;

import javax.inject.Provider;

public final class AcceptedLanguagesInterceptor_Factory implements Factory<AcceptedLanguagesInterceptor> {
  private final Provider<LocaleManager> localeManagerProvider;

  public AcceptedLanguagesInterceptor_Factory(Provider<LocaleManager> localeManagerProvider) {
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public AcceptedLanguagesInterceptor get() {
    // Each call pulls a LocaleManager from its provider and builds a new interceptor; this factory
    // keeps no instance of its own.
    return newInstance(localeManagerProvider.get());
  }

  public static AcceptedLanguagesInterceptor_Factory create(
      Provider<LocaleManager> localeManagerProvider) {
    return new AcceptedLanguagesInterceptor_Factory(localeManagerProvider);
  }

  public static AcceptedLanguagesInterceptor newInstance(LocaleManager localeManager) {
    return new AcceptedLanguagesInterceptor(localeManager);
  }
}
