package de.lanrovo.common.feature.models.api

import de.lanrovo.common.feature.models.Region

/**
 * Country available for registration
 */
data class RegistrationCountry(

    /**
     * Name of the country
     */
    val name: String,

    /**
     * Region where the country is located
     */
    val region: Region,

    /**
     * Country availability
     */
    val availability: Availability
) {

    /**
     * Country availability
     */
    enum class Availability {
        /**
         * Regular availability.
         */
        Regular,

        /**
         * Waiting list availability.
         */
        WaitingList,

        /**
         * Potential availability.
         */
        Potential
    }
}
