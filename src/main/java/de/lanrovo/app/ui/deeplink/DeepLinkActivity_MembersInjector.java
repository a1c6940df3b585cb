package de.lanrovo.app.ui.deeplink;

import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase;
import de.lanrovo.common.feature.domain.preferences.PreferenceRepository;
import de.lanrovo.common.feature.flag.FeatureFlagProvider;
import de.lanrovo.coreandroid.navigation.WaitinglistNavigator;
import de.lanrovo.domain.interactor.user.IsRegisteredUseCase;

/**
 * Static setters for DeepLinkActivity's fields. Each one only assigns, with no null check and no
 * order between them, so a field reads as null until its own setter has run.
 */
public final class DeepLinkActivity_MembersInjector {
  public static void injectIsRegisteredUseCase(DeepLinkActivity instance,
      IsRegisteredUseCase isRegisteredUseCase) {
    instance.isRegisteredUseCase = isRegisteredUseCase;
  }

  public static void injectPreferenceRepository(DeepLinkActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  public static void injectTrackEventUseCase(DeepLinkActivity instance,
      TrackEventUseCase trackEventUseCase) {
    instance.trackEventUseCase = trackEventUseCase;
  }

  public static void injectFeatureFlagProvider(DeepLinkActivity instance,
      FeatureFlagProvider featureFlagProvider) {
    instance.featureFlagProvider = featureFlagProvider;
  }

  public static void injectWaitinglistNavigator(DeepLinkActivity instance,
      WaitinglistNavigator waitinglistNavigator) {
    instance.waitinglistNavigator = waitinglistNavigator;
  }
}
