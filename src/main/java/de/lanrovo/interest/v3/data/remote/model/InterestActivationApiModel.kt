/*
 * Bundles a rate, balance cap, document id and agreement URL, with names kept by @Keep.
 */
package de.lanrovo.interest.v3.data.remote.model

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
internal data class InterestActivationApiModel(
    val interestRateToActivate: BigDecimal,
    val balanceCap: BigDecimal,
    val documentIdToAgree: String,
    val customerAgreementUrl: String
)
