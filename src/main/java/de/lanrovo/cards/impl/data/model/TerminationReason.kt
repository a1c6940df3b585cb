/*
 * Why a card is terminated, as the termination request's JSON names it; the repository maps
 * TerminationReasonType onto these by constant name.
 */
package de.lanrovo.cards.impl.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal enum class TerminationReason {
    @SerializedName("NOT_USING")
    NOT_USING,

    @SerializedName("FEES")
    FEES,

    @SerializedName("SWITCHING_PROVIDER")
    SWITCHING_PROVIDER,

    @SerializedName("OTHER")
    OTHER
}
