/*
 * Maps each engagement kind to the string kept in preferences; fromType throws
 * NoSuchElementException for an unknown string.
 */
package de.lanrovo.presentation.viewmodels.instrument.viewmodels.userengagement

enum class UserEngagementType(val type: String) {
    REVIEW("review"),
    REFERRAL("referral");

    companion object {
        fun fromType(type: String): UserEngagementType =
            UserEngagementType.values().first { it.type == type }
    }
}
