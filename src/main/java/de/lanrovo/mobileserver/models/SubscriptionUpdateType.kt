/*
 * Maps one-letter update codes to enum values.
 */
package de.lanrovo.mobileserver.models

enum class SubscriptionUpdateType(
    val type: String
) {
    Answer("A"),
    Delta("D"),
    Error("E"),
    Complete("C");

    companion object {
        /**
         * Matching is exact and case-sensitive. Any other code throws IllegalArgumentException,
         * which MobileServerResponse.parse rewraps.
         */
        fun parse(type: String) = when (type) {
            Answer.type -> Answer
            Delta.type -> Delta
            Error.type -> Error
            Complete.type -> Complete
            else -> throw IllegalArgumentException("Unsupported type: $type")
        }
    }
}
