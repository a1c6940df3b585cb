/*
 * Models each kind of timeline action as one subtype of a sealed hierarchy that implements Action.
 * Stateless kinds are singleton objects. Kinds that carry data are data classes whose payload is
 * either a plain String or a nested Payload class with named fields. Every class, nested Payload
 * classes included, carries its own @Keep annotation.
 */
package de.lanrovo.timeline.remote.models

import androidx.annotation.Keep
import de.lanrovo.remote.models.response.action.Action
import de.lanrovo.remote.models.response.corporateaction.CapitalIncreasePayloadApiModel
import de.lanrovo.remote.models.response.order.OrderModeDto
import de.lanrovo.remote.models.response.order.OrderResponse
import de.lanrovo.remote.models.response.timeline.AttributeAction
import java.math.BigDecimal

/**
 * Because the class is sealed, a `when` over it can be exhaustive without an else branch. Adding a
 * subtype then requires every such `when` to handle it.
 */
@Keep
sealed class TimelineActionApiModel : Action {

    @Keep
    object UnknownApiModel : TimelineActionApiModel()

    @Keep
    data class Navigation(val action: AttributeAction) : TimelineActionApiModel()

    /**
     * The payload here is a plain String, whereas several other subtypes wrap their fields in a
     * nested Payload class.
     */
    @Keep
    data class InstrumentDetailApiModel(val payload: String) : TimelineActionApiModel()

    @Keep
    data class TimelineDetailApiModel(val payload: String) : TimelineActionApiModel()

    @Keep
    data class SendCorporateActionOptionApiModel(val payload: String) : TimelineActionApiModel()

    @Keep
    object CardHomeApiModel : TimelineActionApiModel()

    @Keep
    object CardSettingsApiModel : TimelineActionApiModel()

    @Keep
    data class CardReviewFraudApiModel(val payload: Payload) : TimelineActionApiModel() {
        /**
         * Each nested Payload shares its simple name with the others, so code outside the parent
         * must qualify it, e.g. CardReviewFraudApiModel.Payload.
         */
        @Keep
        data class Payload(val timelineEventId: String)
    }

    @Keep
    object AtmFeesApiModel : TimelineActionApiModel()

    @Keep
    data class DownloadApiModel(val fileName: String, val mimeType: String, val payload: String) :
        TimelineActionApiModel()

    @Keep
    data class DeepLinkApiModel(val payload: Payload) : TimelineActionApiModel() {
        @Keep
        data class Payload(val link: String)
    }

    @Keep
    data class BrowserModalApiModel(val payload: String) : TimelineActionApiModel()

    @Keep
    data class OpenSavingsPlanOverviewApiModel(val payload: Payload) : TimelineActionApiModel() {
        @Keep
        data class Payload(val savingsPlanId: String)
    }

    @Keep
    data class RecreateLimitStopOrderApiModel(val payload: Payload) : TimelineActionApiModel() {
        /**
         * Data-class equality compares enteredAmount with BigDecimal.equals, which counts scale:
         * payloads holding 1.0 and 1.00 are not equal.
         */
        @Keep
        data class Payload(
            val isin: String,
            val orderType: OrderResponse.OrderType,
            val orderMode: OrderModeDto,
            val enteredAmount: BigDecimal
        )
    }

    @Keep
    object BenefitsSelectSavebackConfiguration : TimelineActionApiModel()

    @Keep
    object BenefitsSavebackOverview : TimelineActionApiModel()

    @Keep
    object BenefitsRoundUpOverview : TimelineActionApiModel()

    @Keep
    object BenefitsSelectRoundUpConfiguration : TimelineActionApiModel()

    @Keep
    object ResendVerificationEmail : TimelineActionApiModel()

    @Keep
    data class ChatApiModel(val payload: Payload) : TimelineActionApiModel() {
        /**
         * Equality and hashCode include the whole contextParams map, compared entry by entry.
         */
        @Keep
        data class Payload(val contextCategory: String, val contextParams: Map<String, String>)
    }

    @Keep
    data class CorporateActionInstructionOptionsApiModel(val payload: String) : TimelineActionApiModel()

    @Keep
    data class CorporateActionCapitalIncreaseApiModel(
        val payload: CapitalIncreasePayloadApiModel
    ) : TimelineActionApiModel()

    /**
     * TimelineDetailsApiModel is not imported, so it resolves from this package.
     */
    @Keep
    data class InfoPageApiModel(val payload: TimelineDetailsApiModel) : TimelineActionApiModel()

    @Keep
    data class ManageSavingsPlanApiModel(val payload: Payload) : TimelineActionApiModel() {
        @Keep
        data class Payload(val id: String)
    }

    @Keep
    data class DeleteOrderApiModel(val payload: String) : TimelineActionApiModel()
}
