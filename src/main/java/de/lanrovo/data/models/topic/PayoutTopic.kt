/*
 * Describes the available-cash-for-payout request as a PrivilegedTopic with no fields beyond its
 * type, which defaults to a private constant.
 */
package de.lanrovo.data.models.topic

import de.lanrovo.common.core.network.PrivilegedTopic

sealed interface PayoutTopic {

    data class AvailableCashForPayout(override val type: String = TYPE_AVAILABLE_CASH_FOR_PAYOUT) : PrivilegedTopic

    // region TYPES
    companion object {
        private const val TYPE_AVAILABLE_CASH_FOR_PAYOUT: String = "availableCashForPayout"
    }
    // endregion
}
