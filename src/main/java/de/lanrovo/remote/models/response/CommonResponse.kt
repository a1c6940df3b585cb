/*
 * Groups response shapes that several endpoints share, as nested types under one holder class that
 * keeps no state of its own. JSON fields map onto properties by name unless a @SerializedName
 * annotation gives another key. @Keep keeps these names from being renamed or stripped by code
 * shrinking, since that would break the name-based mapping.
 */
package de.lanrovo.remote.models.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import de.lanrovo.remote.models.request.topic.InstrumentsTopic
import de.lanrovo.remote.models.response.timeline.AttributeAction
import java.math.BigDecimal
import java.util.Currency

@Keep
class CommonResponse {
    @Keep
    data class AggregateHistory(
        val aggregates: List<AggregateHistoryBar>?,
        val expectedClosingTime: Long,
        val lastAggregateEndTime: Long
    )

    /**
     * Only volume and adjValue are declared nullable.
     */
    @Keep
    data class AggregateHistoryBar(
        val open: BigDecimal,
        val high: BigDecimal,
        val low: BigDecimal,
        val close: BigDecimal,
        val time: Long,
        val volume: Int?,
        val adjValue: BigDecimal?
    )

    @Keep
    data class Attribute(
        val location: Int,
        val length: Int,
        val type: String,
        val action: AttributeAction?
    )

    /**
     * Filled from the JSON key currencyId rather than currency. The amount is a BigDecimal so
     * decimal values are not rounded the way a double would round them.
     */
    @Keep
    data class Cash(
        @SerializedName("currencyId") val currency: Currency,
        val amount: BigDecimal
    )

    @Keep
    data class Cursors(
        val before: String?,
        val after: String?
    )

    @Keep
    data class Expiry(
        val type: String,
        val value: String?
    )

    @Keep
    data class InstrumentTag(
        val name: String,
        val id: String,
        val type: String,
        val icon: String?,
        val instrumentType: InstrumentType?,
        val imageId: String?,
        val productContext: InstrumentsTopic.ProductContext?
    )

    /**
     * Each constant is read from the string on its annotation, so privateFund maps to
     * PRIVATE_MARKETS even though the names differ.
     */
    enum class InstrumentType {
        @SerializedName("stock") STOCK,
        @SerializedName("fund") FUND,
        @SerializedName("derivative") DERIVATIVE,
        @SerializedName("synthetic") SYNTHETIC,
        @SerializedName("crypto") CRYPTO,
        @SerializedName("bond") BOND,
        @SerializedName("privateFund") PRIVATE_MARKETS
    }
}
