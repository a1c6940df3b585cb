/*
 * Gets a birthplace list controller from the module each time it is asked, and fails with a
 * NullPointerException when the module returns null. The factory holds only the module, so whether
 * callers share one controller is decided by the module method, not here.
 */
package de.lanrovo.app.ui.registration.birthplace.birthplace.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.registration.birthplace.birthplace.controller.BirthplaceController;

public final class RegistrationBirthplaceModule_ProvideBirthplaceControllerFactory implements Factory<BirthplaceController> {
  private final RegistrationBirthplaceModule module;

  public RegistrationBirthplaceModule_ProvideBirthplaceControllerFactory(
      RegistrationBirthplaceModule module) {
    this.module = module;
  }

  @Override
  public BirthplaceController get() {
    // Each call goes back to the module, so this class keeps no instance of its own.
    return provideBirthplaceController(module);
  }

  public static RegistrationBirthplaceModule_ProvideBirthplaceControllerFactory create(
      RegistrationBirthplaceModule module) {
    return new RegistrationBirthplaceModule_ProvideBirthplaceControllerFactory(module);
  }

  public static BirthplaceController provideBirthplaceController(
      RegistrationBirthplaceModule instance) {
    // The null check throws rather than passing a null controller on to whatever asked for it.
    return Preconditions.checkNotNullFromProvides(instance.provideBirthplaceController());
  }
}
