/*
 * Why a replacement card is ordered, as the request's JSON names it; the repository picks the
 * constant by name.
 */
package de.lanrovo.cards.impl.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class ReplacementReason {
    @SerializedName("DAMAGED")
    DAMAGED,

    @SerializedName("LOST")
    LOST,

    @SerializedName("STOLEN")
    STOLEN,

    @SerializedName("OTHER")
    OTHER
}
