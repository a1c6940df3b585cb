/*
 * Maps timeline action JSON to TimelineActionApiModel variants for the shared ActionDeserializer
 * base. The base is constructed with UnknownApiModel and uses the two overrides here: one wraps
 * navigation actions, the other resolves the action types this module knows by name. Actions that
 * carry data are rebuilt by running the whole action object back through the Gson context into a
 * concrete subclass, while actions without data map straight to singleton objects. Parse failures
 * and disabled features are logged through Timber and fall back to UnknownApiModel, while names
 * not listed here yield null.
 */
package de.lanrovo.timeline.remote.models.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import de.lanrovo.common.feature.flag.FeatureFlag
import de.lanrovo.common.feature.flag.FeatureFlagProvider
import de.lanrovo.remote.gsonadapters.action.ActionDeserializer
import de.lanrovo.remote.models.response.timeline.AttributeAction
import de.lanrovo.timeline.remote.models.TimelineActionApiModel

import timber.log.Timber

class TimelineActionDeserializer(
    private val featureFlagProvider: FeatureFlagProvider
) : ActionDeserializer<TimelineActionApiModel>(TimelineActionApiModel.UnknownApiModel) {

    /**
     * Deserializes the element into the reified subclass T. requireNotNull throws
     * IllegalArgumentException for a null element, while a null context or a null Gson result
     * falls back to UnknownApiModel, logging T's simple name and the raw element.
     */
    private inline fun<reified T : TimelineActionApiModel> JsonDeserializationContext?.parseAction(jsonElement: JsonElement?): TimelineActionApiModel {
        requireNotNull(jsonElement)

        val action =
            this?.deserialize<TimelineActionApiModel>(jsonElement, T::class.java)

        return action
            ?: unknownAction("Error parsing ${T::class.simpleName} action item: $jsonElement")
    }

    /**
     * Logs the reason and returns the shared UnknownApiModel singleton, so every fallback path
     * yields the same instance.
     */
    private fun unknownAction(errorMessage: String): TimelineActionApiModel.UnknownApiModel {
        Timber.e("Error parsing action: $errorMessage")
        return TimelineActionApiModel.UnknownApiModel
    }

    /**
     * Navigation actions arrive already typed as AttributeAction and are only wrapped, not parsed
     * again.
     */
    override fun wrapNavigationAction(navigationAction: AttributeAction): TimelineActionApiModel {
        return TimelineActionApiModel.Navigation(navigationAction)
    }

    override fun deserializeLocalActionOrNull(
        context: JsonDeserializationContext?,
        jsonObject: JsonObject,
        type: String,
        payloadObject: JsonElement?
    ): TimelineActionApiModel? {
        // Each parsing branch hands over jsonObject, the full action object; for example,
        // "deleteOrder" makes Gson fill DeleteOrderApiModel from the fields of that object. Object
        // branches such as "atmFees" read no JSON at all.
        return when (type) {
            "openSavingsPlanOverview" -> context.parseAction<TimelineActionApiModel.OpenSavingsPlanOverviewApiModel>(
                jsonObject
            )
            "manageSavingsPlan" -> context.parseAction<TimelineActionApiModel.ManageSavingsPlanApiModel>(
                jsonObject
            )
            "deleteOrder" -> context.parseAction<TimelineActionApiModel.DeleteOrderApiModel>(
                jsonObject
            )
            "recreateLimitStopOrder" -> context.parseAction<TimelineActionApiModel.RecreateLimitStopOrderApiModel>(
                jsonObject
            )
            "timelineDetail" -> context.parseAction<TimelineActionApiModel.TimelineDetailApiModel>(
                jsonObject
            )
            "instrumentDetail" -> context.parseAction<TimelineActionApiModel.InstrumentDetailApiModel>(
                jsonObject
            )
            "download" -> context.parseAction<TimelineActionApiModel.DownloadApiModel>(
                jsonObject
            )
            "atmFees" -> TimelineActionApiModel.AtmFeesApiModel
            "resendVerificationEmail" -> TimelineActionApiModel.ResendVerificationEmail
            "cardHome" -> TimelineActionApiModel.CardHomeApiModel
            "cardSettings" -> TimelineActionApiModel.CardSettingsApiModel
            "infoPage" -> context.parseAction<TimelineActionApiModel.InfoPageApiModel>(
                jsonObject
            )
            "browserModal" -> context.parseAction<TimelineActionApiModel.BrowserModalApiModel>(
                jsonObject
            )
            "customerSupportChat" -> context.parseAction<TimelineActionApiModel.ChatApiModel>(
                jsonObject
            )
            "deeplink" -> context.parseAction<TimelineActionApiModel.DeepLinkApiModel>(
                jsonObject
            )
            "reviewFraud" -> context.parseAction<TimelineActionApiModel.CardReviewFraudApiModel>(
                jsonObject
            )
            "benefitsSavebackOverview" -> TimelineActionApiModel.BenefitsSavebackOverview
            "benefitsSelectSavebackConfiguration" -> TimelineActionApiModel.BenefitsSelectSavebackConfiguration
            "benefitsRoundupOverview" -> TimelineActionApiModel.BenefitsRoundUpOverview
            "benefitsSelectRoundUpConfiguration" -> TimelineActionApiModel.BenefitsSelectRoundUpConfiguration
            "corporateActionInstructionCapitalIncrease" -> {
                context.parseAction<TimelineActionApiModel.CorporateActionCapitalIncreaseApiModel>(
                    jsonObject
                )
            }
            "corporateActionInstructionOptions" -> {
                // Both instruction-option actions are gated on the CORPORATE_ACTIONS flag, which
                // is checked on every call. When the flag is off, the type still resolves, to
                // UnknownApiModel, instead of falling through to null. The capital-increase action
                // above has no such gate.
                if (featureFlagProvider.isFeatureEnabled(FeatureFlag.CORPORATE_ACTIONS)) {
                    context.parseAction<TimelineActionApiModel.CorporateActionInstructionOptionsApiModel>(
                        jsonObject
                    )
                } else {
                    unknownAction("$type is not enabled")
                }
            }
            "sendCorporateActionInstructionOption" -> {
                if (featureFlagProvider.isFeatureEnabled(FeatureFlag.CORPORATE_ACTIONS)) {
                    context.parseAction<TimelineActionApiModel.SendCorporateActionOptionApiModel>(
                        jsonObject
                    )
                } else {
                    unknownAction("$type is not enabled")
                }
            }
            else -> null
        }
    }
}
