/*
 * Holds interest figures and flags; title and subtitle default to null, while iconUrl, also
 * nullable, has no default and must be passed.
 */
package de.lanrovo.interest.v3.data.remote.model

import androidx.annotation.Keep
import java.math.BigDecimal
import java.util.Currency

@Keep
internal data class InterestInfoApiModel(
    val title: String? = null,
    val subtitle: String? = null,
    val termsAccepted: Boolean,
    val earnedInterest: BigDecimal,
    val currency: Currency,
    val currentInterestRate: String,
    val isEligibleForInterestHike: Boolean,
    val iconUrl: String?
)
