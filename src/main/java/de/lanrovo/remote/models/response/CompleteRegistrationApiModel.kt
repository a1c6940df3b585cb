/*
 * Holds a completed registration's account state, stock-perk eligibility and the stock perks on
 * offer.
 */
package de.lanrovo.remote.models.response

import androidx.annotation.Keep

@Keep
data class CompleteRegistrationApiModel(
    val accountState: String,
    val stockPerkEligibility: Boolean,
    val stockPerks: List<StockPerkRegistrationApiModel>
) {
    /**
     * One offered perk; header and subHeader may be absent, so both are nullable.
     */
    @Keep
    data class StockPerkRegistrationApiModel(
        val instrumentId: String,
        val name: String,
        val header: String?,
        val subHeader: String?
    )
}
