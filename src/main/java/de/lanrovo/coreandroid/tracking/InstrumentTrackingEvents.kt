/*
 * Builds the tracking event for a click on a crypto instrument's website link, with the crypto's
 * name as its only parameter.
 */
package de.lanrovo.coreandroid.tracking

object InstrumentTrackingEvents {

    object Crypto {
        fun focusWebsiteLinkClick(name: String): TrackingEvent {
            return TrackingEvent(
                firebaseId = "crypto_instrument_website",
                params = mapOf("Crypto Name" to name)
            )
        }
    }
}
