/*
 * Auth error subtype carrying a fixed message for the PIN login flow.
 */
package de.lanrovo.onboarding.v2.impl.login.analytics

import de.lanrovo.errormonitoring.auth.AuthError

class LoginWithPinError : AuthError("Error during log in with pin process!")
