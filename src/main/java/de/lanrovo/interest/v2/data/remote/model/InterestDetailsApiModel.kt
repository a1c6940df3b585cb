/*
 * Models the interest details response as immutable data classes: a top-level model with an
 * optional header, boxes, steps, overview, payout history and next-step button, plus a nested type
 * for each part. The title, stepsHeader and steps fields are required, while the other fields may
 * be null. Each icon enum stores its wire string apart from the constant name.
 */
package de.lanrovo.interest.v2.data.remote.model

import androidx.annotation.Keep
import de.lanrovo.remote.models.response.action.InterestAction

@Keep
data class InterestDetailsApiModel(
    val title: String,
    val headerImage: String?,
    val iconUrl: String?,
    val description: String?,
    val firstBox: Box?,
    val secondBox: Box?,
    val boxesDisclaimer: String?,
    val stepsHeader: String,
    val steps: List<Step>,
    val info: Info?,
    val overview: InterestOverviewApiModel?,
    val currentInterestRate: String?,
    val isEligibleForInterestHike: Boolean?,
    val isEligibleForReduction: Boolean?,
    val nextStepButton: NextStepButton?,
    val payouts: PayoutApiModel?,
) {

    @Keep
    data class Step(
        val title: String,
        val subtitle: String?,
        val icon: Icon,
    ) {
        /**
         * Constant names do not always match the wire string. For example, CHECKMARK pairs with
         * "checkMark", so mapping must compare serializedName rather than the enum name.
         */
        @Keep
        enum class Icon(val serializedName: String) {
            NUMBER("number"),
            CHECKMARK("checkMark"),
            BULLET_GRAY("bulletGray"),
            PERCENTAGE("percentage"),
            UNKNOWN("unknown"),
        }
    }

    /**
     * Only template is required here; urlText and url may each be null independently of each
     * other.
     */
    @Keep
    data class Info(
        val urlText: String?,
        val url: String?,
        val template: String,
    )

    @Keep
    data class Box(
        val title: String,
        val value: String,
    )

    @Keep
    data class InterestOverviewApiModel(
        val overviewTitle: String,
        val overviewEntries: List<OverviewEntryApiModel>,
        val overviewButton: NextStepButton?,
    )

    @Keep
    data class OverviewEntryApiModel(
        val label: String,
        val value: String,
    )

    @Keep
    data class NextStepButton(
        val text: String,
        val icon: Icon,
        val action: InterestAction,
    ) {
        /**
         * Maps wire strings to constants by serializedName, in the same way as Step.Icon.
         */
        @Keep
        enum class Icon(val serializedName: String) {
            CHEVRON("chevron"),
            PLUS("plus"),
            UNKNOWN("unknown"),
        }
    }

    /**
     * Because pendingPayout is non-null, every payout section holds exactly one pending entry,
     * plus zero or more processed ones.
     */
    @Keep
    data class PayoutApiModel(
        val title: String,
        val disclaimer: Info?,
        val pendingPayout: PayoutEntryApiModel,
        val processedPayouts: List<PayoutEntryApiModel>,
    )

    @Keep
    data class PayoutEntryApiModel(
        val title: String,
        val date: String,
        val time: String,
        val iconUrl: String,
        val accruedAmount: String,
        val timelineId: String?,
    )
}
