/*
 * Writes four dependencies straight into LaunchActivity's fields: the waiting-list navigator, the
 * availability manager, the view-model factory and the preference repository. Each method is a
 * single assignment with no null check, so whatever the caller passes, null included, lands in the
 * field. The fields must be visible from this package, and the activity should not read them
 * before these calls run; the four calls are independent and can happen in any order.
 */
package de.lanrovo.app.ui.splash;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.app.core.managers.GoogleApiAvailabilityManager;
import de.lanrovo.common.feature.domain.preferences.PreferenceRepository;
import de.lanrovo.coreandroid.navigation.WaitinglistNavigator;

public final class LaunchActivity_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.splash.LaunchActivity.waitinglistNavigator")
  public static void injectWaitinglistNavigator(LaunchActivity instance,
      WaitinglistNavigator waitinglistNavigator) {
    instance.waitinglistNavigator = waitinglistNavigator;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.splash.LaunchActivity.googleApiAvailabilityManager")
  public static void injectGoogleApiAvailabilityManager(LaunchActivity instance,
      GoogleApiAvailabilityManager googleApiAvailabilityManager) {
    instance.googleApiAvailabilityManager = googleApiAvailabilityManager;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.splash.LaunchActivity.viewModelFactory")
  public static void injectViewModelFactory(LaunchActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.splash.LaunchActivity.preferenceRepository")
  public static void injectPreferenceRepository(LaunchActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }
}
