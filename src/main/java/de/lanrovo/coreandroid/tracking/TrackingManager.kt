package de.lanrovo.coreandroid.tracking

import android.app.Activity
import android.content.Intent
import de.lanrovo.coreandroid.tracking.parameter.TrackingClickParameter
import de.lanrovo.coreandroid.tracking.parameter.TrackingDialogParameter
import de.lanrovo.coreandroid.tracking.parameter.TrackingErrorParameter
import de.lanrovo.coreandroid.tracking.parameter.TrackingParameter
import java.math.BigDecimal

/**
 * Implementations must accept a null screen and null params in trackEvent, because
 * SimpleTrackingManager passes both for events without params.
 */
interface TrackingManager {
    /**
     * Indicates that the tracking information should be initially gathered.
     */
    fun init()

    /*** This method should start tracking. */
    fun onResume()

    /*** This method should be called when no tracking information should be submitted.*/
    fun onPause()

    /**
     * Track the openening of a screen
     *
     * @param screenName name of the screen
     */
    fun trackScreenView(activity: Activity, screenName: String)

    /*** track a simple click click */
    fun trackClickEvent(anEvent: TrackingClickParameter)

    /*** track any kind of event */
    fun trackEvent(eventParam: TrackingParameter)

    /*** track an event by its name with optional parameters */
    fun trackEvent(screen: String?, eventName: String, params: Map<String, Any>? = null)

    /*** track a one-line event by its name and parameters */
    fun trackEvent(event: TrackingEvent) = trackEvent(null, event.firebaseId, event.params)

    /*** track error dialog */
    fun trackErrorDialog(anErrorParameter: TrackingErrorParameter)

    /*** track open dialog */
    fun trackDialogOpenEvent(anEvent: TrackingDialogParameter)

    /*** track new order */
    fun trackOrder(orderId: String, isin: String, currency: String, positionSize: Int, cost: BigDecimal)

    /*** User has changed the token for push notifications */
    fun setPushToken(pushToken: String)

    /**
     * Gets Unique TrackingIdentifier of the user
     */
    fun getUniqueTrackingIdentifier(): String?

    /**
     * The intent is nullable, so implementations must handle a call without one.
     */
    fun trackReferrer(intent: Intent?)

    /**
     * The ISIN is nullable, so implementations must handle a call without one.
     */
    fun trackSelectNews(isin: String?)

    fun trackChartRangeChanged(range: String)

    /**
     * Enables analytics tracking.
     */
    fun enableAnalytics()

    /**
     * Disables analytics tracking.
     */
    fun disableAnalytics()

    fun isTrackingEnabled(): Boolean
}
