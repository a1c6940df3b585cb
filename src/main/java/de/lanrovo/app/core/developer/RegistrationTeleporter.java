/*
 * Contract with one void method acting on a supplied RegistrationActivity.
 */
package de.lanrovo.app.core.developer;

import de.lanrovo.app.ui.registration.RegistrationActivity;

public interface RegistrationTeleporter {

    void teleport(RegistrationActivity registrationActivity);
}
