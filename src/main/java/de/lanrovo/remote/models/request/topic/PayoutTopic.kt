/*
 * Holds AvailableCashForPayout, a privileged topic with no field beyond its type, which defaults
 * to a private constant.
 */
package de.lanrovo.remote.models.request.topic

interface PayoutTopic {

    data class AvailableCashForPayout(override val type: String = TYPE_AVAILABLE_CASH_FOR_PAYOUT) :
        PrivilegedTopic

    companion object {
        private const val TYPE_AVAILABLE_CASH_FOR_PAYOUT = "availableCashForPayout"
    }
}
