// Backend stand-in (host side, see BackendStandIn): the WebID gateway of the app's test credentials
// (https://test.webid-solutions.de/mobile-app/v2/, the REST client of de.evvono.mobile_app.sdk), for the user actions
// that the app's KYC step starts (kyc/start gives the action id). It keeps each action's ident state: legal terms to
// confirm, then the identification, whose TAN goes to the stand-in's log and is checked by verify-tan; a verified TAN
// marks the account's KYC as succeeded. The video call itself (Ahoy RTC signalling and media) is not served.
package de.lanrovo.host.backend

import com.google.gson.JsonObject
import okhttp3.Headers

class WebIdGateway(private val bank: Bank) {
    private class Action(val id: String, val accountId: String) {
        var identState = "LEGAL_TERMS_CONFIRMATION_REQUIRED"
        var tanState = "UNSET"
        var tan: String? = null
        var triesLeft = 3
        val expires = java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).plusDays(14).withNano(0).toString()
    }

    private val actions = mutableMapOf<String, Action>()

    fun handle(method: String, path: String, body: ByteArray, headers: Headers): Pair<Int, Any?> = synchronized(bank) {
        if (headers["Authorization"]?.startsWith("Basic ") != true) return 401 to message("basic authentication required")
        val segments = path.removePrefix("/mobile-app/v2/").trim('/').split('/')
        if (segments.size < 2 || segments[0] != "user-actions") return 404 to message("$path not found")
        val action = action(segments[1]) ?: return 404 to message("user action ${segments[1]} not found")
        val account = bank.accounts[action.accountId] ?: return 404 to message("user action ${segments[1]} not found")
        val request = if (body.isEmpty()) JsonObject() else Wire.parse(String(body)).takeIf { it.isJsonObject } ?: JsonObject()
        when ("$method ${segments.drop(2).joinToString("/")}") {
            "GET " -> 200 to Wire.obj("userActionInfo" to info(action, account), "configuration" to Wire.obj("testMode" to null))
            "GET status" -> 200 to Wire.obj("userActionStatus" to status(action))
            "PUT tracking-event" -> 204 to null
            "GET internal-configuration" -> 200 to Wire.obj("internalConfiguration" to Wire.obj(
                "echeck" to null, "firstIdentTanMode" to "SMS", "waitUntilConfirmedByAgent" to false,
                "identScanInfo" to null, "appointmentInfo" to null, "hint" to null))
            "GET terms" -> 200 to Wire.obj("legalTerms" to listOf(Wire.obj("url" to "${BackendStandIn.API}/api/v1/documents/terms/kyc",
                "label" to "Identification terms", "identifier" to "webid-terms", "mandatory" to true,
                "textLocalized" to "I accept the identification terms", "link" to null, "selected" to false)))
            "POST confirm-terms" -> {
                action.identState = "VIDEOCALL_PENDING"
                204 to null
            }
            "POST precheck-result" -> 204 to null
            "POST request-send-tan" -> {
                action.tan = digits(6)
                action.tanState = "SET_AND_UNVERIFIED"
                action.identState = "TAN_PENDING"
                bank.sms(account.phone, "identification TAN", action.tan!!)
                200 to JsonObject()
            }
            "POST verify-tan", "POST verify-tan-e-check" -> verify(action, account, request.get("tan")?.asString)
            else -> 404 to message("$method $path is not served by the stand-in")
        }
    }

    private fun verify(action: Action, account: Account, tan: String?): Pair<Int, Any?> {
        if (action.tan == null || action.tanState != "SET_AND_UNVERIFIED") return 409 to message("no TAN pending")
        if (tan != action.tan) {
            action.triesLeft--
            if (action.triesLeft == 0) {
                action.identState = "UNSUCCESSFUL"
                action.tanState = "EXPIRED"
                account.kycState = "FAILED"
            }
            return 498 to message("TAN incorrect")
        }
        action.tanState = "SET_AND_VERIFIED"
        action.identState = "SUCCESSFUL"
        account.kycState = "SUCCESS"
        bank.log.say("identification of ${account.phone} succeeded")
        bank.changed()
        return 204 to null
    }

    /** The action of an account whose KYC step started it (RestApi: kyc/start). */
    private fun action(id: String): Action? =
        actions[id] ?: bank.accounts.values.firstOrNull { it.kycActionId == id }?.let { Action(id, it.id).also { a -> actions[id] = a } }

    private fun info(action: Action, account: Account) = Wire.obj(
        "actionId" to action.id, "customerNo" to account.securitiesAccountNumber, "expirationDate" to action.expires,
        "userActionStatus" to status(action), "userActionType" to "PASS",
    )

    private fun status(action: Action) = Wire.obj(
        "webidEntryLink" to "${BackendStandIn.WEBID}user-actions/${action.id}", "identPostProcessContinueLink" to null, "identState" to action.identState,
        "identTanState" to action.tanState, "identTriesLeft" to action.triesLeft, "identPrecheckState" to null,
        "mismatch" to false, "qesState" to "NOT_APPLICABLE", "qesPostProcessContinueLink" to null, "qesSigningTanState" to null,
        "videoCallInfo" to null,
    )

    private fun message(text: String) = Wire.obj("message" to text).toString()
}
