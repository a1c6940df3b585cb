/*
 * Assigns dependencies directly into five fields of a ProfileFragment, one static method per
 * field. None of the methods checks for null or enforces an order, so whatever value a caller
 * passes, including null, is what the fragment will see. Each InjectedFieldSignature names the
 * exact field its method writes, which lets Dagger's tooling tie each method to its field.
 */
package de.lanrovo.app.ui.home.profile;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.app.ui.home.profile.controllers.ProfileController;
import de.lanrovo.common.feature.flag.FeatureFlagProvider;
import de.lanrovo.coreandroid.navigation.PaymentNavigator;
import de.lanrovo.coreandroid.tracking.SimpleTrackingManager;

public final class ProfileFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.home.profile.ProfileFragment.profileController")
  public static void injectProfileController(ProfileFragment instance,
      ProfileController profileController) {
    // The field cannot be private, because it is assigned directly rather than through a setter.
    instance.profileController = profileController;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.home.profile.ProfileFragment.viewModelFactory")
  public static void injectViewModelFactory(ProfileFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.home.profile.ProfileFragment.simpleTrackingManager")
  public static void injectSimpleTrackingManager(ProfileFragment instance,
      SimpleTrackingManager simpleTrackingManager) {
    instance.simpleTrackingManager = simpleTrackingManager;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.home.profile.ProfileFragment.featureFlagProvider")
  public static void injectFeatureFlagProvider(ProfileFragment instance,
      FeatureFlagProvider featureFlagProvider) {
    instance.featureFlagProvider = featureFlagProvider;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.home.profile.ProfileFragment.paymentNavigator")
  public static void injectPaymentNavigator(ProfileFragment instance,
      PaymentNavigator paymentNavigator) {
    // This is a plain field write, so a repeated call simply overwrites the earlier navigator.
    instance.paymentNavigator = paymentNavigator;
  }
}
