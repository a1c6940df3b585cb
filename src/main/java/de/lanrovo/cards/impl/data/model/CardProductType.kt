/*
 * Card product kinds as JSON names them; each serialized name equals its constant's name.
 */
package de.lanrovo.cards.impl.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class CardProductType {
    @SerializedName("VIRTUAL")
    VIRTUAL,

    @SerializedName("PHYSICAL")
    PHYSICAL
}
