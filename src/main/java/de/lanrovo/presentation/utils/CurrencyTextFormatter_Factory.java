/*
 * Dagger factory for CurrencyTextFormatter, whose only dependency is Android Resources. get()
 * reads Resources from the provider and passes it to newInstance, which calls the constructor.
 * create() only wraps a provider.
 */
package de.lanrovo.presentation.utils;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrencyTextFormatter_Factory implements Factory<CurrencyTextFormatter> {
  private final Provider<Resources> resourcesProvider;

  public CurrencyTextFormatter_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public CurrencyTextFormatter get() {
    // Nothing is cached here, so every get() call builds a new formatter.
    return newInstance(resourcesProvider.get());
  }

  public static CurrencyTextFormatter_Factory create(Provider<Resources> resourcesProvider) {
    return new CurrencyTextFormatter_Factory(resourcesProvider);
  }

  public static CurrencyTextFormatter newInstance(Resources resources) {
    return new CurrencyTextFormatter(resources);
  }
}
