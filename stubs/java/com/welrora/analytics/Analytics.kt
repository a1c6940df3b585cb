// Stand-in for the scanner vendor's analytics SDK, which no registry serves: it keeps the key and
// the user's tracking consent that the app hands it and reports nothing anywhere.
package com.welrora.analytics

import android.content.Context

object Analytics {
    var key: String? = null
        private set
    var trackingConsent: TrackingConsent = TrackingConsent.NOT_GIVEN
        private set

    @Throws(AnalyticsException::class)
    fun initialize(key: String, context: Context) {
        if (key.isBlank()) throw AnalyticsException("The analytics key is empty")
        this.key = key
    }

    @Throws(AnalyticsException::class)
    fun setTrackingConsent(consent: TrackingConsent) {
        if (key == null) throw AnalyticsException("Analytics is not initialized")
        trackingConsent = consent
    }
}

enum class TrackingConsent { GRANTED, NOT_GIVEN }

class AnalyticsException(message: String) : Exception(message)
