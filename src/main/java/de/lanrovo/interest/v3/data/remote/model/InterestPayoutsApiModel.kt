/*
 * Wraps a list of InterestPayoutApiModel entries under a single payouts field.
 */
package de.lanrovo.interest.v3.data.remote.model

import androidx.annotation.Keep

@Keep
internal data class InterestPayoutsApiModel(
    val payouts: List<InterestPayoutApiModel>,
)
