/*
 * Holds a banner's id, header, description and background image id, all as non-null strings.
 */
package de.lanrovo.cards.impl.data.model

import androidx.annotation.Keep

@Keep
public data class CardsBannerApiModel(
    val id: String,
    val header: String,
    val description: String,
    val backgroundImageId: String,
)
