/*
 * Wraps the module's provideRegistrationExperienceController as a Factory: the module instance is
 * captured at construction, and every get calls the provider method on it again, so no controller
 * is cached here.
 */
package de.lanrovo.app.ui.registration.experience.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.registration.experience.controllers.RegistrationExperienceController;

public final class RegistrationExperienceModule_ProvideRegistrationExperienceControllerFactory implements Factory<RegistrationExperienceController> {
  private final RegistrationExperienceModule module;

  public RegistrationExperienceModule_ProvideRegistrationExperienceControllerFactory(
      RegistrationExperienceModule module) {
    this.module = module;
  }

  @Override
  public RegistrationExperienceController get() {
    return provideRegistrationExperienceController(module);
  }

  public static RegistrationExperienceModule_ProvideRegistrationExperienceControllerFactory create(
      RegistrationExperienceModule module) {
    return new RegistrationExperienceModule_ProvideRegistrationExperienceControllerFactory(module);
  }

  public static RegistrationExperienceController provideRegistrationExperienceController(
      RegistrationExperienceModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so callers never get a null
    // controller.
    return Preconditions.checkNotNullFromProvides(instance.provideRegistrationExperienceController());
  }
}
