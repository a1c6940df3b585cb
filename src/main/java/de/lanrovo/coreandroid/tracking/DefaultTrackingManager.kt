/*
 * Sends app analytics to two backends, Adjust and Firebase Analytics, behind the TrackingManager
 * interface. init() must run first: it creates the Firebase handle and starts Adjust, and every
 * later call uses both. Typed tracking parameters are mapped to TrackingEvents values, and each
 * value is routed to an Adjust event token, a Firebase event name, or both. Parameter maps are
 * converted for each backend, as Bundle values for Firebase and string callback parameters for
 * Adjust. Attribution changes from Adjust are copied into Firebase, and a referral click label is
 * saved to the preference repository.
 */
package de.lanrovo.coreandroid.tracking

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase

import de.lanrovo.common.feature.domain.preferences.PreferenceRepository
import de.lanrovo.common.utils.BuildTypes
import de.lanrovo.coreandroid.BuildConfig
import de.lanrovo.coreandroid.domain.deviceinfo.DeviceInfoDataSource
import de.lanrovo.coreandroid.extensions.exhaustive
import de.lanrovo.coreandroid.tracking.event.mapToButtonId
import de.lanrovo.coreandroid.tracking.event.mapToErrorDialogType
import de.lanrovo.coreandroid.tracking.event.mapToTrackingDialogIdentifiers
import de.lanrovo.coreandroid.tracking.event.mapToTrackingEvent
import de.lanrovo.coreandroid.tracking.event.TrackingEvents
import de.lanrovo.coreandroid.tracking.parameter.TrackingClickParameter
import de.lanrovo.coreandroid.tracking.parameter.TrackingDialogParameter
import de.lanrovo.coreandroid.tracking.parameter.TrackingErrorParameter
import de.lanrovo.coreandroid.tracking.parameter.TrackingParameter

import java.math.BigDecimal

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance per injection graph, so the Firebase handle set in init() and the Adjust state are
 * shared by every caller.
 */
@Singleton
class DefaultTrackingManager @Inject constructor(
    private val context: Context,
    private val deviceInfoDataSource: DeviceInfoDataSource,
    private val preferenceRepository: PreferenceRepository
) : TrackingManager {

    /**
     * Set only in init(). Any tracking, consent or user-property call made before init() throws
     * UninitializedPropertyAccessException on first access.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Returns whatever Adjust currently reports as its device id, so the value can be null, for
     * example before Adjust has been started.
     */
    override fun getUniqueTrackingIdentifier(): String? = Adjust.getAdid()

    @SuppressLint("MissingPermission")
    override fun init() {
        // The Firebase handle is assigned first because the attribution listener registered below
        // and the setUserId call further down both read it.
        firebaseAnalytics = Firebase.analytics
        FirebaseDynamicLinks.getInstance()

        // Build types listed as internal report to the Adjust sandbox, so test traffic stays out
        // of production statistics. Every other build type reports to production.
        val adjustEnvironment = if (BuildTypes.INTERNAL_BUILDS.contains(BuildConfig.BUILD_TYPE)) {
            AdjustConfig.ENVIRONMENT_SANDBOX
        } else {
            AdjustConfig.ENVIRONMENT_PRODUCTION
        }

        // The fourth argument lets Adjust accept the SUPRESS log level set on the next line.
        // Without it, that level would not silence the SDK's logging.
        val adjustConfig = AdjustConfig(
            context, "YOUR_ADJUST_APP_TOKEN", adjustEnvironment, true
        )

        adjustConfig.setLogLevel(LogLevel.SUPRESS)
        // Registered before Adjust.onCreate so the listener is in place when attribution changes.
        // Each change is logged to Firebase as campaign_details and then checked for a referral
        // code.
        adjustConfig.setOnAttributionChangedListener { attribution ->
            firebaseAnalytics.logEvent("campaign_details", attribution.toBundle())
            handleReferralAttribution(attribution)
        }

        // Adjust app secret (placeholder values)
        adjustConfig.setAppSecret(
            1,
            0L,
            0L,
            0L,
            0L
        )

        // Starts Adjust with the finished config, so every setting on adjustConfig has to be
        // applied before this line.
        Adjust.onCreate(adjustConfig)

        // Ties Firebase data to the Adjust device id, read at this moment and therefore possibly
        // null.
        firebaseAnalytics.setUserId(Adjust.getAdid())

        // Stored as "sdkInt (deviceVersion)", for example "33 (13)", so both values can be
        // filtered under one property.
        firebaseAnalytics.setUserProperty("device_version", "${deviceInfoDataSource.sdkInt} (${deviceInfoDataSource.deviceVersion})")
    }

    /**
     * Stores the click label of a referral [AdjustAttribution] as the invite referral code.
     */
    private fun handleReferralAttribution(attribution: AdjustAttribution) {
        // Only an exact, case-sensitive match on "referral" counts. A referral attribution with a
        // null click label leaves the stored invite code unchanged.
        if (attribution.campaign == "referral") {
            attribution.clickLabel?.let { clickLabel ->
                preferenceRepository.setInviteReferralCode(clickLabel)
            }
        }
    }

    /**
     * Forwarded from the activity lifecycle so Adjust can measure sessions. onPause must be paired
     * with it in the same way.
     */
    override fun onResume() {
        Adjust.onResume()
    }

    override fun onPause() {
        Adjust.onPause()
    }

    override fun trackEvent(trackingParameter: TrackingParameter) {
        // Because .exhaustive is called on the result, the when is an expression, and the compiler
        // rejects it if a TrackingEvents subtype has no branch. Branches with adjustToken = null
        // go only to Firebase. Branches with a token go to both backends, without parameters.
        when (val event = trackingParameter.mapToTrackingEvent()) {
            TrackingEvents.PerformanceIndicatorUsed -> {
                trackEvent(
                    adjustToken = null,
                    firebaseEventName = "performance_indicator_used"
                )
            }
            TrackingEvents.PhoneNumberProvided -> {
                trackEvent(
                    adjustToken = "a4fsla",
                    firebaseEventName = "phonenumber_provided"
                )
            }
            TrackingEvents.PhoneNumberConfirmed -> {
                trackEvent(
                    adjustToken = "y3v3ls",
                    firebaseEventName = "phonenumber_confirmed"
                )
            }
            TrackingEvents.PinCodeSet -> {
                trackEvent(
                    adjustToken = "wh2fzh",
                    firebaseEventName = "pincode_set"
                )
            }
            TrackingEvents.PinCodeConfirmed -> {
                trackEvent(
                    adjustToken = "q8o9zy",
                    firebaseEventName = "pincode_confirmed"
                )
            }
            TrackingEvents.NameProvided -> {
                trackEvent(
                    adjustToken = "ph7xwe",
                    firebaseEventName = "name_provided"
                )
            }
            TrackingEvents.EmailProvided -> {
                trackEvent(
                    adjustToken = "sys1uu",
                    firebaseEventName = "email_provided"
                )
            }
            TrackingEvents.PlaceOfBirthProvided -> {
                trackEvent(
                    adjustToken = "dzq9pl",
                    firebaseEventName = "place_of_birth_provided"
                )
            }
            TrackingEvents.NationalityChosen -> {
                trackEvent(
                    adjustToken = "ssi185",
                    firebaseEventName = "nationality_chosen"
                )
            }
            TrackingEvents.TaxLiabilityChosen -> {
                trackEvent(
                    adjustToken = "8tjzcu",
                    firebaseEventName = "tax_liability_chosen"
                )
            }
            TrackingEvents.TaxLiabilityOthersProvided -> {
                trackEvent(
                    adjustToken = "1mgpfl",
                    firebaseEventName = "tax_liability_others_provided"
                )
            }
            // The Firebase name here is "entered_iban" rather than the event's own name, so
            // dashboards must be searched under that name.
            TrackingEvents.IbanProvided -> {
                trackEvent(
                    adjustToken = "7j53zl",
                    firebaseEventName = "entered_iban"
                )
            }
            TrackingEvents.DoubleCheckConfirmed -> {
                trackEvent(
                    adjustToken = "cnof0k",
                    firebaseEventName = "doublecheck_confirmed"
                )
            }
            TrackingEvents.WebIDStarted -> {
                trackEvent(
                    adjustToken = "4xj21a",
                    firebaseEventName = "webid_started"
                )
            }
            TrackingEvents.CameraAccessAllowed -> {
                trackEvent(
                    adjustToken = "oj1csz",
                    firebaseEventName = "camera_access_allowed"
                )
            }
            TrackingEvents.MicrophoneAccessAllowed -> {
                trackEvent(
                    adjustToken = "s30uc9",
                    firebaseEventName = "microphone_access_allowed"
                )
            }
            TrackingEvents.TradingKnowledgeProvided -> {
                trackEvent(
                    adjustToken = "jbi0pc",
                    firebaseEventName = "trading_knowledge_provided"
                )
            }
            TrackingEvents.TermsAccepted -> {
                trackEvent(
                    adjustToken = "kflpk6",
                    firebaseEventName = "terms_accepted"
                )
            }
            // Registration completion is logged to Firebase as "sign_up" rather than a name
            // derived from the event.
            TrackingEvents.RegistrationCompleted -> {
                trackEvent(
                    adjustToken = "6yaoxz",
                    firebaseEventName = "sign_up"
                )
            }
            TrackingEvents.InviteFriendPressed -> {
                trackEvent(
                    adjustToken = "z32np0",
                    firebaseEventName = "invite_pressed"
                )
            }
            // The TAN confirmation is logged to Firebase as "webid_pin_confirmed".
            TrackingEvents.WebIdTanConfirmed -> {
                trackEvent(
                    adjustToken = "12dlnx",
                    firebaseEventName = "webid_pin_confirmed"
                )
            }
            // The WebID call-state and failure events from here down to WebIdCallGetAnswered are
            // recorded in Firebase only.
            TrackingEvents.WebIdFailedInit -> {
                trackEvent(
                    adjustToken = null,
                    firebaseEventName = "webid_failed_init"
                )
            }
            TrackingEvents.WebIdCallDisconnected -> {
                trackEvent(
                    adjustToken = null,
                    firebaseEventName = "webid_call_disconnected"
                )
            }
            TrackingEvents.WebIdFailedUnknownError -> {
                trackEvent(
                    adjustToken = null,
                    firebaseEventName = "webid_unknown_error"
                )
            }
            TrackingEvents.WebIdFailedInternalError -> {
                trackEvent(
                    adjustToken = null,
                    firebaseEventName = "webid_internal_error"
                )
            }
            TrackingEvents.WebIdFailedHoldTheLineTimeoutReached -> {
                trackEvent(
                    adjustToken = null,
                    firebaseEventName = "webid_hold_the_line_timeout_reached"
                )
            }
            TrackingEvents.WebIdFailedCallAddressNotFound -> {
                trackEvent(
                    adjustToken = null,
                    firebaseEventName = "webid_call_address_not_found"
                )
            }
            TrackingEvents.WebIdInCallWithAgent -> {
                trackEvent(
                    adjustToken = null,
                    firebaseEventName = "webid_in_call_with_agent"
                )
            }
            TrackingEvents.WebIdHungUpByAgent -> {
                trackEvent(
                    adjustToken = null,
                    firebaseEventName = "webid_hung_up_by_agent"
                )
            }
            TrackingEvents.WebIdInQueue -> {
                trackEvent(
                    adjustToken = null,
                    firebaseEventName = "webid_in_queue"
                )
            }
            TrackingEvents.WebIdHungUpByUser -> {
                trackEvent(
                    adjustToken = null,
                    firebaseEventName = "webid_hung_up_by_user"
                )
            }
            TrackingEvents.WebIdCallGetAnswered -> {
                trackEvent(
                    adjustToken = null,
                    firebaseEventName = "webid_call_get_answered"
                )
            }
            TrackingEvents.WaitingEmailEntered -> {
                trackEvent(
                    adjustToken = "oyw0df",
                    firebaseEventName = "waiting_email_entered"
                )
            }
            TrackingEvents.WaitingEmailConfirmed -> {
                trackEvent(
                    adjustToken = "xihfrx",
                    firebaseEventName = "waiting_email_confirmed"
                )
            }
            TrackingEvents.WaitingInvitePressed -> {
                trackEvent(
                    adjustToken = "ekmj6a",
                    firebaseEventName = "waiting_invite_pressed"
                )
            }
            TrackingEvents.WaitingInviteAccepted -> {
                trackEvent(
                    adjustToken = "d0qky2",
                    firebaseEventName = "waiting_invite_accepted"
                )
            }
            // The savings plan taps are Firebase only. The fractional share one is logged without
            // the "savings_plan_order" prefix.
            TrackingEvents.SavingsPlanOrderExecutionExplanationTapped -> {
                trackEvent(
                    adjustToken = null,
                    firebaseEventName = "savings_plan_order_execution_explanation_tapped"
                )
            }
            TrackingEvents.SavingsPlanOrderFractionalShareDisclaimerTapped -> {
                trackEvent(
                    adjustToken = null,
                    firebaseEventName = "fractional_share_disclaimer_tapped"
                )
            }
            is TrackingEvents.WebIdWaiting -> {
                // Events that carry data are passed to helpers that send the same parameter map to
                // both backends, not to the plain token-and-name overload.
                trackWebIdWaiting(event)
            }
            is TrackingEvents.WaitingListAccessed -> {
                trackWaitingListAccessed(event)
            }
        }.exhaustive
    }

    /**
     * Converts a parameter map into a Firebase Bundle, one key per entry. Int and Float values
     * become doubles, so 3 is stored as 3.0. Booleans become strings, so true is stored as "true".
     * Values of any other type are dropped without an error.
     */
    private fun buildFirebaseParameters(parameters: Map<String, Any>): Bundle {
        return Bundle().apply {
            parameters.entries.forEach { entry ->
                val key = entry.key
                val value = entry.value
                when (value) {
                    is String -> putString(key, value)
                    is Boolean -> putString(key, value.toString())
                    is Int -> putDouble(key, value.toDouble())
                    is Long -> putLong(key, value)
                    is Double -> putDouble(key, value)
                    is Float -> putDouble(key, value.toDouble())
                }
            }
        }
    }

    /**
     * The country is sent both as a Firebase parameter and as an Adjust callback parameter under
     * the same key.
     */
    private fun trackWaitingListAccessed(event: TrackingEvents.WaitingListAccessed) {
        val parameters = mapOf("country" to event.country)
        logFirebaseEvent("waiting_list_accessed", parameters)
        trackAdjustEvent("8dbdmc", parameters)
    }

    /**
     * The queue position and the average waiting time travel under the same keys to Firebase, as
     * webid_waiting_info, and to Adjust.
     */
    private fun trackWebIdWaiting(event: TrackingEvents.WebIdWaiting) {
        val parameters = mapOf(
            "position" to event.position,
            "average_waiting_time" to event.averageWaiting
        )
        logFirebaseEvent("webid_waiting_info", parameters)
        trackAdjustEvent("376ao1", parameters)
    }

    /**
     * The parameters reach Firebase only. The Adjust event is sent with its token alone, even when
     * a parameter map is given.
     */
    override fun trackEvent(
        adjustToken: String?,
        firebaseEventName: String,
        parameters: Map<String, Any>?
    ) {
        if (adjustToken != null) {
            trackAdjustEvent(adjustToken)
        }
        if (firebaseEventName != null) {
            logFirebaseEvent(firebaseEventName, parameters)
        }
    }

    private fun logFirebaseEvent(firebaseEventName: String, parameters: Map<String, Any>?) {
        // A null map gives a null Bundle, so the event is logged with no parameters. An empty map
        // gives an empty Bundle.
        val firebaseParameters = if (parameters != null) buildFirebaseParameters(parameters) else null
        firebaseAnalytics.logEvent(firebaseEventName, firebaseParameters)
    }

    private fun trackAdjustEvent(adjustToken: String) {
        Adjust.trackEvent(AdjustEvent(adjustToken))
    }

    /**
     * Each value is converted with toString(), so a Double 2.5 is sent to Adjust as "2.5" and an
     * Int 3 as "3". Firebase receives the same Int as the double 3.0.
     */
    private fun trackAdjustEvent(adjustToken: String, parameters: Map<String, Any>) {
        val adjustEvent = AdjustEvent(adjustToken)
        if (parameters.isNotEmpty()) {
            parameters.entries.forEach { (key, value) ->
                adjustEvent.addCallbackParameter(key, value.toString())
            }
        }
        Adjust.trackEvent(adjustEvent)
    }

    override fun trackClickEvent(trackingParameter: TrackingClickParameter) {
        // Uses the Firebase KTX builder, which sends a single element_id parameter with the mapped
        // button id.
        firebaseAnalytics.logEvent("button_pressed") {
            param("element_id", trackingParameter.mapToButtonId())
        }
    }

    override fun trackDialogOpenEvent(trackingParameter: TrackingDialogParameter) {
        firebaseAnalytics.logEvent("popup") {
            // The dialog is identified only by the popup_id parameter, and the event name is
            // always "popup".
            param("popup_id", trackingParameter.mapToTrackingDialogIdentifiers())
        }
    }

    override fun trackErrorDialog(trackingParameter: TrackingErrorParameter) {
        // The error type becomes part of the event name, for example alert_popup_<type>, and no
        // parameters are sent, so each error type is a separate Firebase event.
        firebaseAnalytics.logEvent("alert_popup_${trackingParameter.mapToErrorDialogType()}", null)
    }

    override fun trackScreenView(activity: Activity, screenName: String) {
        val bundle = Bundle()
        bundle.putString("screen_name", screenName)
        // Logged as the standard Firebase screen_view event, with the screen identified only by
        // the screen_name parameter.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    override fun trackOrder(
        type: String,
        mode: String,
        instrumentId: String,
        quantity: Int,
        price: BigDecimal
    ) {

        // The order is reported to both backends under the keys mode, type and isin, and the
        // instrument id is sent as the isin value.
        val parameters = mapOf(
            "mode" to mode,
            "type" to type,
            "isin" to instrumentId
        )

        logFirebaseEvent("order_confirmed", parameters)
        trackAdjustEvent("kltjt5", parameters)
    }

    override fun trackChartRangeChanged(range: String) {
        firebaseAnalytics.logEvent("chart_range_changed") {
            param("range", range)
        }
    }

    override fun trackSelectNews(source: String?) {
        firebaseAnalytics.logEvent("select_news") {
            // A null source is logged as an empty string, so the source parameter is always
            // present.
            param("source", source.orEmpty())
        }
    }

    override fun trackReferrer(intent: Intent?) {
        // Runs only when the intent exists and has a string extra named "referrer". That value is
        // passed to Adjust along with the context.
        intent?.getStringExtra("referrer")?.let {
            Adjust.getDefaultInstance().sendReferrer(it, context)
        }
    }

    override fun setPushToken(token: String) {
        // Registers the push token with Adjust only. Firebase is not told about it.
        Adjust.setPushToken(token, context)
    }

    /**
     * Reports Adjust's state only. enableAnalytics and disableAnalytics keep Firebase in the same
     * state, as long as they are the only callers that toggle it.
     */
    override fun isTrackingEnabled(): Boolean {
        return Adjust.isEnabled()
    }

    override fun enableAnalytics() {
        // Consent changes are applied to both backends together, so neither one keeps collecting
        // after the other has stopped.
        Adjust.setEnabled(true)
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
    }

    override fun disableAnalytics() {
        Adjust.setEnabled(false)
        firebaseAnalytics.setAnalyticsCollectionEnabled(false)
    }
}

/**
 * Converts an [AdjustAttribution] object to a [Bundle]. Keys match the AdjustAttribution field names one to one. A null
 * field is stored as a null string under its key, not left out.
 */
private fun AdjustAttribution.toBundle(): Bundle {
    // Called only by the attribution listener in init(), where this bundle becomes the parameters
    // of the campaign_details Firebase event.
    val bundle = Bundle()
    bundle.putString("trackerToken", trackerToken)
    bundle.putString("trackerName", trackerName)
    bundle.putString("network", network)
    bundle.putString("campaign", campaign)
    bundle.putString("adgroup", adgroup)
    bundle.putString("creative", creative)
    bundle.putString("clickLabel", clickLabel)
    bundle.putString("adid", adid)
    return bundle
}
