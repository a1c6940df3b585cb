/*
 * Replacement request: a full card-creation request, a reason and optional comment.
 */
package de.lanrovo.cards.impl.data.model

import androidx.annotation.Keep

@Keep
data class ReplacementCardRequestApiModel(
    val cardCreationRequest: CreateCardRequestApiModel,
    val replacementReason: ReplacementReason,
    val replacementReasonComment: String?,
)
