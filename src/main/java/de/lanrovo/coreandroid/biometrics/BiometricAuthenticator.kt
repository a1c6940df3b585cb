package de.lanrovo.coreandroid.biometrics

import android.content.res.Resources
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import de.lanrovo.coreandroid.R

/**
 * Biometrics authenticator, shows the system biometric prompt via [authenticate].
 */
@Suppress("MemberVisibilityCanBePrivate")
class BiometricAuthenticator {

    /**
     * Stays null until init, so cancel and authenticate do nothing before that. Each init call
     * replaces the previous prompt.
     */
    private var biometricsPrompt: BiometricPrompt? = null

    /**
     * Initialize [BiometricAuthenticator] with [FragmentActivity].
     * [callback] is invoked when user inputs their biometrics or when authentication
     * fails.
     */
    fun init(
        activity: FragmentActivity,
        callback: (BiometricAuthenticationResult) -> Unit
    ) {
        biometricsPrompt = instanceOfBiometricPrompt(activity, callback)
    }

    /**
     * Initialize [BiometricAuthenticator] with [Fragment].
     * [callback] is invoked when user inputs their biometrics or when authentication
     * fails.
     */
    fun init(fragment: Fragment, callback: (BiometricAuthenticationResult) -> Unit) {
        biometricsPrompt = instanceOfBiometricPrompt(fragment, callback)
    }

    private fun instanceOfBiometricPrompt(
        activity: FragmentActivity,
        function: ((BiometricAuthenticationResult) -> Unit)
    ) = BiometricPromptCreator.createPrompt(activity, function)

    private fun instanceOfBiometricPrompt(
        fragment: Fragment,
        function: ((BiometricAuthenticationResult) -> Unit)
    ) = BiometricPromptCreator.createPrompt(fragment, function)

    /**
     * Call this method to cancel in progress authentication
     * e.g. in onStop() callback
     */
    fun cancel() {
        biometricsPrompt?.cancelAuthentication()
    }

    /**
     * Shows the system biometric prompt; does nothing until [init] has been called.
     */
    fun authenticate(
        resources: Resources,
        confirmationRequired: Boolean = false,
    ) {
        val biometricsPromptInfo = getPrompt(resources, confirmationRequired)
        // When init has not been called, the prompt info is still built but nothing is shown and
        // the callback never fires.
        biometricsPrompt?.authenticate(biometricsPromptInfo)
    }

    private fun getPrompt(resources: Resources, confirmationRequired: Boolean) =
        BiometricPrompt.PromptInfo.Builder()
            .apply {
                setTitle(resources.getString(R.string.biometrics_prompt_title))
                // The androidx builder rejects a prompt with no negative button text unless device
                // credentials are allowed. Pressing this button is reported as
                // ERROR_NEGATIVE_BUTTON, which maps to ErrorType.UserCancel.
                setNegativeButtonText(resources.getString(R.string.biometrics_prompt_cancel_btn))
                // With false, the default, passive biometrics such as face can finish without an
                // explicit confirm tap. This is only a hint to the system.
                setConfirmationRequired(confirmationRequired)
            }
            .build()
}
