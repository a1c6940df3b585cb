/*
 * Builds a StartDateViewStateMapper from Android Resources. get() takes Resources from the stored
 * provider on each call and passes them to newInstance, which runs the constructor; create is the
 * static way to build this factory from a provider.
 */
package de.lanrovo.savingsplans.presentation.startdate;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartDateViewStateMapper_Factory implements Factory<StartDateViewStateMapper> {
  private final Provider<Resources> resourcesProvider;

  public StartDateViewStateMapper_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public StartDateViewStateMapper get() {
    return newInstance(resourcesProvider.get());
  }

  public static StartDateViewStateMapper_Factory create(Provider<Resources> resourcesProvider) {
    return new StartDateViewStateMapper_Factory(resourcesProvider);
  }

  public static StartDateViewStateMapper newInstance(Resources resources) {
    return new StartDateViewStateMapper(resources);
  }
}
