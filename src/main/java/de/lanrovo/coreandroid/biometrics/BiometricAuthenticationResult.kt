/*
 * Models the outcome of one biometric prompt as a closed set: two stateless singletons and one
 * error class that carries the platform error code, its message and a category.
 */
package de.lanrovo.coreandroid.biometrics

sealed class BiometricAuthenticationResult {

    object Success : BiometricAuthenticationResult()

    // biometrics were presented but not recognized
    object Failure : BiometricAuthenticationResult()

    // any authentication error; errorType tells a user cancellation from a system error
    class UnrecoverableError(
        private val code: Int,
        val message: String,
        val errorType: ErrorType
    ) : BiometricAuthenticationResult() {

        /**
         * Value equality over all three fields, including the private code, so two errors are
         * equal only when code, message and type all match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is UnrecoverableError) return false

            if (code != other.code) return false
            if (message != other.message) return false
            return errorType == other.errorType
        }

        override fun hashCode(): Int {
            // A 31-multiplier hash seeded with the code, kept consistent with equals because it
            // uses the same three fields.
            var result = code
            result = 31 * result + message.hashCode()
            result = 31 * result + errorType.hashCode()
            return result
        }

        override fun toString(): String {
            return "UnrecoverableError(code=$code, message=$message, errorType=$errorType)"
        }
    }
}
