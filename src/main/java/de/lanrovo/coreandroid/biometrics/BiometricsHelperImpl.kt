/*
 * Answers two capability questions from a fresh BiometricManager.canAuthenticate query, mapped to
 * a three-value state on each call.
 */
package de.lanrovo.coreandroid.biometrics

import android.content.Context
import androidx.biometric.BiometricManager

internal class BiometricsHelperImpl(private val context: Context) : BiometricsHelper {

    override fun isBiometricsEnrolled(): Boolean {
        return biometricState() == BiometricState.Enrolled
    }

    override fun supportsBiometricAuth(): Boolean {
        // Also true for NoneEnrolled, so hardware without enrolled biometrics still counts as
        // supported.
        return biometricState() != BiometricState.NoHardware
    }

    private fun biometricState(): BiometricState {
        // Any other status, such as hardware unavailable, falls through to NoHardware.
        return when (BiometricManager.from(context).canAuthenticate()) {
            BiometricManager.BIOMETRIC_SUCCESS -> BiometricState.Enrolled
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricState.NoneEnrolled
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> BiometricState.NoHardware

            else -> BiometricState.NoHardware
        }
    }

    private enum class BiometricState {
        Enrolled, NoneEnrolled, NoHardware
    }
}
