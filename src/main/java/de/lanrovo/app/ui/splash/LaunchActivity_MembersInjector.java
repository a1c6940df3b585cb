package de.lanrovo.app.ui.splash;

import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.app.core.managers.GoogleApiAvailabilityManager;
import de.lanrovo.common.feature.domain.preferences.PreferenceRepository;
import de.lanrovo.coreandroid.navigation.WaitinglistNavigator;

/**
 * Each method writes one field directly, so those fields cannot be private. Nothing fixes the
 * order of calls, and null arguments are stored as given.
 */
public final class LaunchActivity_MembersInjector {
  public static void injectWaitinglistNavigator(LaunchActivity instance,
      WaitinglistNavigator waitinglistNavigator) {
    instance.waitinglistNavigator = waitinglistNavigator;
  }

  public static void injectGoogleApiAvailabilityManager(LaunchActivity instance,
      GoogleApiAvailabilityManager googleApiAvailabilityManager) {
    instance.googleApiAvailabilityManager = googleApiAvailabilityManager;
  }

  public static void injectViewModelFactory(LaunchActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferenceRepository(LaunchActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }
}
