/*
 * Immutable record of a token reference id, an integer tokenState and fpanLastFour.
 */
package de.lanrovo.cards.impl.data.pushprovisioning.model

import androidx.annotation.Keep

@Keep
internal data class CardTokenInfoApiModel(
    val tokenReferenceId: String,
    val tokenState: Int,
    val fpanLastFour: String
)
