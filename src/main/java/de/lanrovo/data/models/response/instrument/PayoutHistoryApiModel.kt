/*
 * Wraps an instrument's payout history, read from the JSON "data" array.
 */
package de.lanrovo.data.models.response.instrument

import com.google.gson.annotations.SerializedName
import de.lanrovo.data.models.response.InstrumentsResponse

class PayoutHistoryApiModel(
    @SerializedName("data") val payoutItems: List<InstrumentsResponse.PayoutItem>,
)
