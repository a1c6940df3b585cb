/*
 * Hands out the RegistrationTermsController that RegistrationTermsModule builds. create wraps a
 * module, and get defers to the static provide method.
 */
package de.lanrovo.app.ui.registration.terms.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.registration.terms.controllers.RegistrationTermsController;

public final class RegistrationTermsModule_ProvideRegistrationTermsControllerFactory implements Factory<RegistrationTermsController> {
  private final RegistrationTermsModule module;

  public RegistrationTermsModule_ProvideRegistrationTermsControllerFactory(RegistrationTermsModule module) {
    this.module = module;
  }

  @Override
  public RegistrationTermsController get() {
    return provideRegistrationTermsController(module);
  }

  public static RegistrationTermsModule_ProvideRegistrationTermsControllerFactory create(RegistrationTermsModule module) {
    return new RegistrationTermsModule_ProvideRegistrationTermsControllerFactory(module);
  }

  /**
   * The module is asked again on every call, so this factory keeps no instance of its own. A null
   * from the module makes checkNotNullFromProvides throw rather than pass null on.
   */
  public static RegistrationTermsController provideRegistrationTermsController(RegistrationTermsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRegistrationTermsController());
  }
}
