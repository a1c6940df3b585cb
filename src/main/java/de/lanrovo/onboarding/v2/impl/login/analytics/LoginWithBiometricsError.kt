/*
 * Auth error subtype carrying a fixed message for the biometric login flow.
 */
package de.lanrovo.onboarding.v2.impl.login.analytics

import de.lanrovo.errormonitoring.auth.AuthError

class LoginWithBiometricsError : AuthError("Error during log in with biometrics process!")
