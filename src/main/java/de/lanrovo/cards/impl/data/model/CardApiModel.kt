/*
 * Holds one card's status, holder name, security settings and optional replacement details. The
 * fields activateTime, replacedFromInfo and isPinSet may be null.
 */
package de.lanrovo.cards.impl.data.model

import androidx.annotation.Keep

@Keep
data class CardApiModel(
    val id: String,
    val lastFourPan: String,
    val activateTime: String?,
    val status: CardStatus,
    val cardholderName: String,
    val securitySettings: SecuritySettingsApiModel,
    val replacedFromInfo: CardReplacementInfoApiModel?,
    val isPinSet: Boolean?,
) {
    /**
     * The declaration order sets each constant's ordinal and the order that values() returns.
     */
    enum class CardStatus {
        ISSUED,
        ACTIVATED,
        LOCKED,
        TERMINATED
    }
}
