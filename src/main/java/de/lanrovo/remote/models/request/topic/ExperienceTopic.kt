/*
 * Holds TradeExperience, a privileged topic whose type defaults to the private experience
 * constant.
 */
package de.lanrovo.remote.models.request.topic

interface ExperienceTopic {

    data class TradeExperience(
        override val type: String = TYPE_EXPERIENCE
    ) : PrivilegedTopic

    companion object {
        private const val TYPE_EXPERIENCE = "experience"
    }
}
