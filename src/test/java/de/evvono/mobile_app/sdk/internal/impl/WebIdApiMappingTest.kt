/*
 * Parses gateway JSON with the generated Gson setup and hands the result to
 * WebIdMobileAppApiToSdkDomainConverter, then checks the domain objects that come back. The
 * converter's filtering is what is tested here: which TAN send options survive, how wire strings
 * become domain enums, and which custom parameters of a video call are kept. The last test runs
 * the other way, writing a request model to JSON, and reads a 480 error body with a Gson from
 * JSON.createGson() in place of the shared instance.
 */
package de.evvono.mobile_app.sdk.internal.impl

import de.evvono.mobile_app.sdk.domain.EUserActionIdentState
import de.evvono.mobile_app.sdk.domain.EUserActionTanState
import de.evvono.mobile_app.sdk.internal.EFirstIdentTanMode
import de.evvono.mobile_app.sdk.internal.ETanSendOption
import de.evvono.mobile_app.sdk.internal.generated.JSON
import de.evvono.mobile_app.sdk.internal.generated.model.GetUserActionInternalConfigurationResult
import de.evvono.mobile_app.sdk.internal.generated.model.GetUserActionStatusResult
import de.evvono.mobile_app.sdk.internal.generated.model.MobileApp480ErrorResponseResult
import de.evvono.mobile_app.sdk.internal.generated.model.PostUserActionRequestSendTanParams
import de.evvono.mobile_app.sdk.internal.generated.model.TanSendOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The gateway's JSON read by the generated models and turned into the SDK's domain by the converter. */
class WebIdApiMappingTest {

    private val gson = JSON().gson
    private val converter = WebIdMobileAppApiToSdkDomainConverter()

    @Test
    fun `the internal configuration keeps only the TAN options that have a masked target`() {
        // SMS and EMAIL are both offered, but only a masked mobile number is given and no masked
        // email, so the converter must keep SMS alone.
        val result = gson.fromJson(
            """{"internalConfiguration":{
                 "echeck":{"availableTanSendOptions":["SMS","EMAIL"],"mobileNumberMasked":"+49***12"},
                 "firstIdentTanMode":"TAN_VIA_2ND_FACTOR","waitUntilConfirmedByAgent":true,
                 "appointmentInfo":{"actualWaitingTimeThreshold":5,"averageWaitingTimeThreshold":10}}}""",
            GetUserActionInternalConfigurationResult::class.java
        )

        val config = converter.createUserActionInternalConfigurationFrom(result)

        assertEquals(setOf(ETanSendOption.SMS), config.eCheck.tanSendOption)
        assertEquals("+49***12", config.eCheck.userMobilePhoneMasked)
        assertEquals(EFirstIdentTanMode.TAN_VIA_2ND_FACTOR, config.firstIdentTanMode)
        assertEquals(true, config.waitUntilConfirmedByAgent)
        // The JSON has no hint, so the configuration's hint stays null instead of an empty one.
        assertNull(config.hint)
    }

    @Test
    fun `a status with a video call carries the call address, its dates and the Ahoy parameters`() {
        // The custom parameters hold a third key, other, which the converter must drop: only the
        // two keys it knows end up in properties.
        val result = gson.fromJson(
            """{"userActionStatus":{"identState":"VIDEOCALL_PENDING","identTanState":"UNSET","qesState":"NOT_APPLICABLE",
                 "webidEntryLink":"https://ident.example/entry","identTriesLeft":2,
                 "videoCallInfo":{"callAddress":"agent-7","expirationDate":"2030-01-02T10:00:00+01:00","nextCallcenterOpening":"2030-01-02T08:00:00+01:00",
                   "customParameters":{"ahoyApiUrl":"wss://rtc.example/","ahoyApiKey":"k1","other":"x"}}}}""",
            GetUserActionStatusResult::class.java
        )

        val status = converter.createGetUserActionStatusResultFrom(result).userActionStatus

        assertEquals(EUserActionIdentState.VIDEOCALL_PENDING, status.identState)
        assertEquals(EUserActionTanState.UNSET, status.identTanState)
        assertEquals(2, status.identTriesLeft)
        val call = status.videoCallInfo
        assertEquals("agent-7", call.callAddress)
        // Only the year is compared, so the check holds whatever zone the offset in the string is
        // moved into.
        assertEquals(2030, call.expirationDate.year)
        assertEquals(mapOf("ahoyApiUrl" to "wss://rtc.example/", "ahoyApiKey" to "k1"), call.properties)
    }

    @Test
    fun `requests name the TAN option by its wire value and 480 answers carry the hint`() {
        val params = PostUserActionRequestSendTanParams()
        // The option goes from the domain enum to the wire enum through its string, and Gson must
        // write it back as that same string.
        params.setSendOption(TanSendOption.fromValue(ETanSendOption.EMAIL.toString()))
        assertEquals("""{"sendOption":"EMAIL"}""", gson.toJson(params))

        val error = JSON.createGson().create().fromJson(
            """{"hint":{"localizedTitle":"Closed","localizedMessage":"Come back at 8"}}""",
            MobileApp480ErrorResponseResult::class.java
        )
        // The hint is read from the nested object of the 480 body, not from a top-level message.
        assertEquals("Come back at 8", error.hint.localizedMessage)
    }
}
