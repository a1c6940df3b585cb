package de.lanrovo.tracking.events

import de.lanrovo.coreandroid.tracking.TrackingEvent

/** Events of the Compose-era screens, each one analytics call. */
object TrackingEvents {
    fun referralExplainerCtaClicked(withHistory: Boolean) =
        TrackingEvent("referral_explainer_cta_clicked", mapOf("with_history" to withHistory))

    /** [appId] is the package of the app the user shared the link with. */
    fun referralExplainerLinkShared(appId: String) =
        TrackingEvent("referral_explainer_link_shared", mapOf("app_id" to appId))
}
