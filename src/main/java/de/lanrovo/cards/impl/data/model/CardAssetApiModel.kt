/*
 * Holds six required strings, one for each card view, such as front, back and the two rotations.
 */
package de.lanrovo.cards.impl.data.model

import androidx.annotation.Keep

@Keep
data class CardAssetApiModel(
    val front: String,
    val back: String,
    val standing: String,
    val interactive: String,
    val verticalRotation: String,
    val horizontalRotation: String,
)
