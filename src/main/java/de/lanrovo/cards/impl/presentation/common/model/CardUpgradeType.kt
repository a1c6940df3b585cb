/*
 * Parcelable choice between two card upgrade requests: a replacement carrying the current card
 * type, a reason and an optional comment, or a plain virtual upgrade.
 */
package de.lanrovo.cards.impl.presentation.common.model

import android.os.Parcelable
import de.lanrovo.cards.impl.domain.model.CardType
import de.lanrovo.cards.impl.domain.model.ReplacementReason
import kotlinx.parcelize.Parcelize

sealed class CardUpgradeType : Parcelable {
    @Parcelize
    data class Replacement(val currentCardType: CardType, val reason: ReplacementReason, val comment: String?) :
        CardUpgradeType()

    @Parcelize
    data object Virtual: CardUpgradeType()
}
