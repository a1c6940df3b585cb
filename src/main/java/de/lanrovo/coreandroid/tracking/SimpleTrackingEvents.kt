/*
 * Groups fixed tracking events as nested singleton values, plus one builder that adds an ISIN
 * parameter. Any of them can be sent through SimpleTrackingManager.track, which forwards the id
 * and params with a null screen.
 */
package de.lanrovo.coreandroid.tracking

/**
 * Contains some simple event types that don't require extra high level parameters
 */
object SimpleTrackingEvents {
    object CompositionBreakdown {
        /**
         * A new event is built on each call because the ISIN varies, while the event id stays the
         * same for every ISIN.
         */
        fun showMore(isin: String) = TrackingEvent(
            firebaseId = "etf_composition_show_more",
            params = mapOf("isin" to isin)
        )
    }

    object Referral {
        /**
         * These fixed events pass no params, so their params stay null.
         */
        val share = TrackingEvent(firebaseId = "referral_share")
        val tos = TrackingEvent(firebaseId = "referral_tos")

        object Entry {
            val profile = TrackingEvent(firebaseId = "referral_entry_profile")
            val settings = TrackingEvent(firebaseId = "referral_entry_settings")
            val portfolioDismissed = TrackingEvent(firebaseId = "referral_portfolio_dismissed")

            object HappyMoment {
                val happyMoment = TrackingEvent(firebaseId = "referral_entry_happymoment")
                val dismissed = TrackingEvent(firebaseId = "referral_entry_happymoment_dismissed")
            }
        }
    }
}
