/*
 * Groups the response models for a timeline page. An overview holds a list of typed entries plus
 * paging cursors. Each entry pairs a type string with optional data, such as an event or an
 * account-balance summary. Both of these shapes implement the shared marker interface.
 */
package de.lanrovo.remote.models.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import de.lanrovo.remote.models.response.timeline.AttributeAction
import java.math.BigDecimal

@Keep
class TimelineResponse {
    @Keep
    data class TimelineOverview(
        val data: List<TimelineType>,
        val cursors: CommonResponse.Cursors,
    )

    @Keep
    data class TimelineType(
        val type: String,
        val data: TimelineEventType?,
    )

    /**
     * Empty marker interface, so TimelineType.data can hold any shape that implements it.
     */
    interface TimelineEventType

    /**
     * The nullable fields, such as dueDate, cashChangeAmount, action, attributes and coloredTag,
     * can be null, so callers must check them before use.
     */
    @Keep
    data class TimelineEvent(
        val id: String,
        val timestamp: Long,
        val dueDate: Long?,
        val icon: String,
        val title: String,
        val body: String,
        val cashChangeAmount: BigDecimal?,
        val action: AttributeAction?,
        val attributes: List<CommonResponse.Attribute>?,
        val month: String,
        val coloredTag: ColoredTag?,
    ) : TimelineEventType

    @Keep
    data class TimelineAccountBalance(
        val actionLabel: String,
        val id: String,
        val items: List<TimelineAccountBalanceItem>,
        val timestamp: Long,
        val title: String,
        val totalChange: TimelineTotalChange,
    ) : TimelineEventType

    @Keep
    data class TimelineAccountBalanceItem(
        val detail: BigDecimal,
        val title: String,
    )

    @Keep
    data class TimelineTotalChange(
        val relative: BigDecimal,
        val title: String
    )

    @Keep
    data class ColoredTag(
        val color: Color,
        val text: String
    ) {
        @Keep
        enum class Color {

            /**
             * Gson uses SerializedName to map the lowercase values red, green and blue onto these
             * constants.
             */
            @SerializedName("red")
            RED,

            @SerializedName("green")
            GREEN,

            @SerializedName("blue")
            BLUE
        }
    }
}
