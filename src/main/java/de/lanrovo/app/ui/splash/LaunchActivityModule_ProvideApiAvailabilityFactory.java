/*
 * Hands out the GoogleApiAvailability object that LaunchActivityModule provides, asking the module
 * again on every get() with no caching in this class.
 */
package de.lanrovo.app.ui.splash;

import com.google.android.gms.common.GoogleApiAvailability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LaunchActivityModule_ProvideApiAvailabilityFactory implements Factory<GoogleApiAvailability> {
  private final LaunchActivityModule module;

  public LaunchActivityModule_ProvideApiAvailabilityFactory(LaunchActivityModule module) {
    this.module = module;
  }

  @Override
  public GoogleApiAvailability get() {
    return provideApiAvailability(module);
  }

  public static LaunchActivityModule_ProvideApiAvailabilityFactory create(LaunchActivityModule module) {
    return new LaunchActivityModule_ProvideApiAvailabilityFactory(module);
  }

  public static GoogleApiAvailability provideApiAvailability(LaunchActivityModule instance) {
    // A null from the module throws here instead of being passed on to whatever depends on this
    // object.
    return Preconditions.checkNotNullFromProvides(instance.provideApiAvailability());
  }
}
