/*
 * Tracking events of onboarding screens; the experience event's name ends with the asset class's
 * tracked value, so STOCKS gives onboarding_experience_stocks.
 */
package de.lanrovo.tracking.events

import de.lanrovo.coreandroid.tracking.TrackingEvent
import de.lanrovo.tracking.parameters.AssetClass

object CountryResidenceScreenEvents {
    fun screenEvent() = TrackingEvent("onboarding_country_residence")
}

object ExperienceLevelEvents {
    fun screenEvent(assetClass: AssetClass) = TrackingEvent("onboarding_experience_${assetClass.value}")
}
