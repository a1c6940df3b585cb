/*
 * Wraps a fraud suspicion status that is pending, confirmed or rejected.
 */
package de.lanrovo.cards.impl.data.model

import androidx.annotation.Keep

@Keep
data class FraudSuspicionApiModel(
    val status: FraudStatus,
) {
    enum class FraudStatus {
        PENDING,
        CONFIRMED,
        REJECTED,
    }
}
