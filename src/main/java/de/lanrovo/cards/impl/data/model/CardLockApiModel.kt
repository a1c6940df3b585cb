/*
 * Closed set of lock kinds a card can carry. Freeze and WrongPin locks each carry an id, and a
 * SuspectedFraud lock also links a timeline event; the other kinds carry no data.
 */
package de.lanrovo.cards.impl.data.model

import androidx.annotation.Keep

@Keep
sealed class CardLockApiModel {
    @Keep data object Unknown : CardLockApiModel()

    @Keep data class Freeze(val id: String) : CardLockApiModel()

    @Keep data object ManualBackoffice : CardLockApiModel()

    @Keep data class WrongPin(val id: String) : CardLockApiModel()

    @Keep data object WrongCVV : CardLockApiModel()

    @Keep data object WrongOfflinePin : CardLockApiModel()

    @Keep data class SuspectedFraud(val id: String, val timelineEventId: String) : CardLockApiModel()
}
