/*
 * Builds the GoogleApiAvailabilityManager for the launch screen from two inputs, the
 * LaunchActivity and a GoogleApiAvailability, each taken from its own provider on every get(). The
 * static method does the work by handing both to the module and null-checking the result, so a
 * caller that already holds both objects can use it without the providers. The constructor and
 * create() only store the three references.
 */
package de.lanrovo.app.ui.splash;

import com.google.android.gms.common.GoogleApiAvailability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.core.managers.GoogleApiAvailabilityManager;

import javax.inject.Provider;

public final class LaunchActivityModule_ProvideGoogleApiAvailabilityServiceFactory implements Factory<GoogleApiAvailabilityManager> {
  private final LaunchActivityModule module;

  private final Provider<LaunchActivity> activityProvider;

  private final Provider<GoogleApiAvailability> apiAvailabilityProvider;

  public LaunchActivityModule_ProvideGoogleApiAvailabilityServiceFactory(LaunchActivityModule module,
      Provider<LaunchActivity> activityProvider,
      Provider<GoogleApiAvailability> apiAvailabilityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.apiAvailabilityProvider = apiAvailabilityProvider;
  }

  @Override
  public GoogleApiAvailabilityManager get() {
    return provideGoogleApiAvailabilityService(module, activityProvider.get(), apiAvailabilityProvider.get());
  }

  public static LaunchActivityModule_ProvideGoogleApiAvailabilityServiceFactory create(
      LaunchActivityModule module, Provider<LaunchActivity> activityProvider,
      Provider<GoogleApiAvailability> apiAvailabilityProvider) {
    return new LaunchActivityModule_ProvideGoogleApiAvailabilityServiceFactory(module, activityProvider, apiAvailabilityProvider);
  }

  public static GoogleApiAvailabilityManager provideGoogleApiAvailabilityService(
      LaunchActivityModule instance, LaunchActivity activity,
      GoogleApiAvailability apiAvailability) {
    // Throws if the module returns null, so no dependent ever receives a missing manager.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleApiAvailabilityService(activity, apiAvailability));
  }
}
