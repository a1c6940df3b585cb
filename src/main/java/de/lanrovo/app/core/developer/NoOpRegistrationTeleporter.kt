/*
 * Implements RegistrationTeleporter with a teleport that leaves the activity untouched.
 */
package de.lanrovo.app.core.developer

import de.lanrovo.app.ui.registration.RegistrationActivity

class NoOpRegistrationTeleporter : RegistrationTeleporter {

    override fun teleport(activity: RegistrationActivity) { }
}
