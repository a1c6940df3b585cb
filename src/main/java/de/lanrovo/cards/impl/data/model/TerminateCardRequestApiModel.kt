/*
 * Pairs a termination reason with an optional, nullable free-text comment.
 */
package de.lanrovo.cards.impl.data.model

import androidx.annotation.Keep

@Keep
internal data class TerminateCardRequestApiModel(val reason: TerminationReason, val comment: String?,)
