/*
 * Extra lock data; its only variant holds a fraud lock's timeline event id.
 */
package de.lanrovo.cards.impl.data.model

import androidx.annotation.Keep

@Keep
sealed class CardLockDataApiModel {
    @Keep data class CardFraudLockDataApiModel(
        val timelineEventId: String,
    ) : CardLockDataApiModel()
}
