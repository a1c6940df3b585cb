/*
 * Builds androidx BiometricPrompt instances whose platform callbacks are turned into
 * BiometricAuthenticationResult values and passed to one caller-supplied lambda. Both createPrompt
 * overloads take the main-thread executor from a context and the lifecycle of the host, so results
 * arrive on the main thread and are dropped once the host is destroyed. Error codes are sorted
 * into a user cancellation or a system error before being wrapped.
 */
package de.lanrovo.coreandroid.biometrics

import android.content.Context
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import java.util.concurrent.Executor

object BiometricPromptCreator {
    fun createPrompt(
        activity: FragmentActivity,
        resultCallback: (BiometricAuthenticationResult) -> Unit
    ): BiometricPrompt {
        val executor = activity.getExecutor()
        val lifecycle = activity.lifecycle
        val callback = authenticationCallback(lifecycle, resultCallback)

        return BiometricPrompt(activity, executor, callback)
    }

    fun createPrompt(
        fragment: Fragment,
        resultCallback: (BiometricAuthenticationResult) -> Unit
    ): BiometricPrompt {
        // requireContext throws if the fragment is not attached, so this overload must be called
        // after attachment.
        val executor = fragment.requireContext().getExecutor()
        val lifecycle = fragment.lifecycle
        val callback = authenticationCallback(lifecycle, resultCallback)

        return BiometricPrompt(fragment, executor, callback)
    }

    /**
     * With the main executor, every callback below runs on the main thread, where the lifecycle
     * state is read.
     */
    private fun Context.getExecutor(): Executor = ContextCompat.getMainExecutor(this)

    private fun authenticationCallback(
        lifecycle: Lifecycle,
        resultCallback: (BiometricAuthenticationResult) -> Unit
    ) =
        object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                if (lifecycle.safeToTriggerCallback()) {
                    resultCallback.invoke(BiometricAuthenticationResult.Success)
                }
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                if (lifecycle.safeToTriggerCallback()) {
                    resultCallback.invoke(BiometricAuthenticationResult.Failure)
                }
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                // Cancel, user-cancel and negative-button codes count as UserCancel; any other
                // code, such as a lockout or hardware error, becomes System.
                val errorType = if (
                    errorCode == BiometricPrompt.ERROR_CANCELED ||
                    errorCode == BiometricPrompt.ERROR_USER_CANCELED ||
                    errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON
                ) {
                    ErrorType.UserCancel
                } else {
                    ErrorType.System
                }
                if (lifecycle.safeToTriggerCallback()) {
                    resultCallback.invoke(
                        BiometricAuthenticationResult.UnrecoverableError(
                            errorCode, errString.toString(), errorType
                        )
                    )
                }
            }
        }

    private fun Lifecycle.safeToTriggerCallback(): Boolean {
        // Any state except DESTROYED passes, so a result still reaches a stopped or paused host.
        return currentState != Lifecycle.State.DESTROYED
    }
}
