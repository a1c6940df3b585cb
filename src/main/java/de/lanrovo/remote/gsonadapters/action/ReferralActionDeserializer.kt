/*
 * Turns referral action JSON into ReferralAction values for Gson. It fills in the two hooks of
 * ActionDeserializer, which is given ReferralAction.Unknown as its fallback value.
 */
package de.lanrovo.remote.gsonadapters.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import de.lanrovo.remote.models.response.action.ReferralAction
import de.lanrovo.remote.models.response.timeline.AttributeAction

internal class ReferralActionDeserializer : ActionDeserializer<ReferralAction>(ReferralAction.Unknown) {

    override fun deserializeLocalActionOrNull(
        context: JsonDeserializationContext?,
        jsonObject: JsonObject,
        type: String,
        payloadObject: JsonElement?
    ): ReferralAction? {
        // Only the type string picks the result. shareReferral builds its action from the payload
        // through createActionWith, referralExplainer needs no payload, and any other type gives
        // null.
        return when (type) {
            "shareReferral" -> createActionWith(payloadObject) { ReferralAction.ShareReferral(it) }
            "referralExplainer" -> ReferralAction.ReferralExplainer
            else -> null
        }
    }

    override fun wrapNavigationAction(navigationAction: AttributeAction): ReferralAction.Navigation {
        return ReferralAction.Navigation(navigationAction)
    }

}
