/*
 * Card creation request: product id plus nullable physical-card fields.
 */
package de.lanrovo.cards.impl.data.model

import androidx.annotation.Keep

@Keep
data class CreateCardRequestApiModel(
    val physicalCardFields: PhysicalCardFieldsApiModel?,
    val cardProductId: String,
)
