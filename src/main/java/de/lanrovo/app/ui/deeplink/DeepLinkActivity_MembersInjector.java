/*
 * Static setters that a Dagger component uses to fill five fields of a DeepLinkActivity, with one
 * method per field. Each method stores the given object directly, with no null check. The
 * InjectedFieldSignature strings name the target field for Dagger's processing. The methods share
 * no state and need no particular call order.
 */
package de.lanrovo.app.ui.deeplink;

import dagger.internal.InjectedFieldSignature;
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase;
import de.lanrovo.common.feature.domain.preferences.PreferenceRepository;
import de.lanrovo.common.feature.flag.FeatureFlagProvider;
import de.lanrovo.coreandroid.navigation.WaitinglistNavigator;
import de.lanrovo.domain.interactor.user.IsRegisteredUseCase;

public final class DeepLinkActivity_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.deeplink.DeepLinkActivity.isRegisteredUseCase")
  public static void injectIsRegisteredUseCase(DeepLinkActivity instance,
      IsRegisteredUseCase isRegisteredUseCase) {
    // Because the field is assigned directly, it must not be private. A null argument is stored as
    // is and replaces any earlier value.
    instance.isRegisteredUseCase = isRegisteredUseCase;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.deeplink.DeepLinkActivity.preferenceRepository")
  public static void injectPreferenceRepository(DeepLinkActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.deeplink.DeepLinkActivity.trackEventUseCase")
  public static void injectTrackEventUseCase(DeepLinkActivity instance,
      TrackEventUseCase trackEventUseCase) {
    instance.trackEventUseCase = trackEventUseCase;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.deeplink.DeepLinkActivity.featureFlagProvider")
  public static void injectFeatureFlagProvider(DeepLinkActivity instance,
      FeatureFlagProvider featureFlagProvider) {
    instance.featureFlagProvider = featureFlagProvider;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.deeplink.DeepLinkActivity.waitinglistNavigator")
  public static void injectWaitinglistNavigator(DeepLinkActivity instance,
      WaitinglistNavigator waitinglistNavigator) {
    instance.waitinglistNavigator = waitinglistNavigator;
  }
}
