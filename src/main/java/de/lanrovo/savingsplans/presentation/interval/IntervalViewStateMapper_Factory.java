/*
 * Builds an IntervalViewStateMapper from Android Resources. get() takes Resources from the stored
 * provider on each call and passes them to newInstance, which runs the constructor; create is the
 * static way to build this factory from a provider.
 */
package de.lanrovo.savingsplans.presentation.interval;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntervalViewStateMapper_Factory implements Factory<IntervalViewStateMapper> {
  private final Provider<Resources> resourcesProvider;

  public IntervalViewStateMapper_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public IntervalViewStateMapper get() {
    return newInstance(resourcesProvider.get());
  }

  public static IntervalViewStateMapper_Factory create(
      Provider<Resources> resourcesProvider) {
    return new IntervalViewStateMapper_Factory(resourcesProvider);
  }

  public static IntervalViewStateMapper newInstance(Resources resources) {
    return new IntervalViewStateMapper(resources);
  }
}
