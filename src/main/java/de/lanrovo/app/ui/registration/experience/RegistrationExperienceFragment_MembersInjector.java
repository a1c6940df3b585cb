/*
 * Holds the static setters that Dagger's injection code uses to fill four fields of an existing
 * RegistrationExperienceFragment. Each one writes its argument straight into the field with no
 * checks, so those fields must stay non-private and visible from this package; the calls do not
 * depend on each other or on their order.
 */
package de.lanrovo.app.ui.registration.experience;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.app.ui.registration.experience.controllers.RegistrationExperienceController;
import de.lanrovo.common.feature.flag.FeatureFlagProvider;
import de.lanrovo.coreandroid.ErrorDialogCreator;

public final class RegistrationExperienceFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.registration.experience.RegistrationExperienceFragment.registrationExperienceController")
  public static void injectRegistrationExperienceController(
      RegistrationExperienceFragment instance,
      RegistrationExperienceController registrationExperienceController) {
    // Plain field write: the value passed, null included, is stored as is, and a later call
    // replaces it.
    instance.registrationExperienceController = registrationExperienceController;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.registration.experience.RegistrationExperienceFragment.viewModelFactory")
  public static void injectViewModelFactory(RegistrationExperienceFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.registration.experience.RegistrationExperienceFragment.errorDialogCreator")
  public static void injectErrorDialogCreator(RegistrationExperienceFragment instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.registration.experience.RegistrationExperienceFragment.featureFlagProvider")
  public static void injectFeatureFlagProvider(RegistrationExperienceFragment instance,
      FeatureFlagProvider featureFlagProvider) {
    instance.featureFlagProvider = featureFlagProvider;
  }
}
