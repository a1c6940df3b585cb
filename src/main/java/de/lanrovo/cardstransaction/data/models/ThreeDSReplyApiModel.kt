/*
 * Carries a reply to a challenge by its id, with a confirmed or rejected decision.
 */
package de.lanrovo.cardstransaction.data.models

import androidx.annotation.Keep

@Keep
data class ThreeDSReplyApiModel(
    val id: String,
    val decision: DecisionApiModel
) {
    @Keep
    enum class DecisionApiModel {
        CONFIRMED, REJECTED
    }
}
