package de.lanrovo.app.ui.registration;

import de.lanrovo.app.core.developer.RegistrationTeleporter;

public final class RegistrationActivity_MembersInjector {
  /**
   * Assigns the field directly, so registrationTeleporter must not be private in
   * RegistrationActivity.
   */
  public static void injectRegistrationTeleporter(RegistrationActivity instance,
      RegistrationTeleporter registrationTeleporter) {
    instance.registrationTeleporter = registrationTeleporter;
  }
}
