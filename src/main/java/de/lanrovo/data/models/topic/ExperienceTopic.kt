package de.lanrovo.data.models.topic

import de.lanrovo.common.core.network.PrivilegedTopic

sealed interface ExperienceTopic {

    /**
     * Trade experience level of the user.
     */
    data class TradeExperience(
        override val type: String = TYPE_EXPERIENCE
    ) : PrivilegedTopic

    // region TYPES
    companion object {
        /**
         * TradeExperience has no other fields, so all default instances are equal.
         */
        private const val TYPE_EXPERIENCE: String = "experience"
    }
    // endregion
}
