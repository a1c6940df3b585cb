/*
 * Dagger helper that assigns the injected RegistrationTeleporter straight into
 * RegistrationActivity's field, so that field must be visible from this package.
 */
package de.lanrovo.app.ui.registration;

import dagger.internal.InjectedFieldSignature;
import de.lanrovo.app.core.developer.RegistrationTeleporter;

public final class RegistrationActivity_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.registration.RegistrationActivity.registrationTeleporter")
  public static void injectRegistrationTeleporter(RegistrationActivity instance,
      RegistrationTeleporter registrationTeleporter) {
    instance.registrationTeleporter = registrationTeleporter;
  }
}
