// Backend stand-in (host side, see BackendStandIn): the WebID gateway of the app's test credentials
// (https://test.webid-solutions.de/mobile-app/v2/, the REST client of de.evvono.mobile_app.sdk), for the user actions
// that the app's KYC step starts (kyc/start gives the action id). It keeps each action's ident state: the video call
// (the bank starts the action with WebID's terms, which the customer accepts on the app's KYC intro), then the TAN that
// the agent has sent in the call, which goes to the stand-in's log and is checked by verify-tan; a verified TAN marks the
// account's KYC as succeeded. While the call is pending the action's status carries its video call info: the call
// centre's address and the Ahoy RTC signalling server (wss on this host, /ahoy/<key>), which this gateway plays too. A
// caller's session offer puts it in the call centre's line, which tells each waiting caller its position and the average
// wait of the last hour; the agent's side (answer, TAN, hang-up) is played by a test through this class. The media
// itself is the phone's and the agent's, not served here.
package de.lanrovo.host.backend

import com.google.gson.JsonObject
import okhttp3.Headers
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class WebIdGateway(private val bank: Bank) {
    private class Action(val id: String, val accountId: String) {
        var identState = "VIDEOCALL_PENDING"
        var tanState = "UNSET"
        var tan: String? = null
        var triesLeft = 3
        val expires = java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).plusDays(14).withNano(0).toString()
        val ahoyKey = java.util.UUID.randomUUID().toString()
    }

    /** A caller in the call centre's line: its signalling connection, its session and when it joined. */
    private class Caller(val socket: WebSocket, val actionId: String, val session: String, val joined: Long)

    private val actions = mutableMapOf<String, Action>()
    private val line = mutableListOf<Caller>()
    private val inCall = mutableMapOf<String, Caller>()

    /** Seconds each answered caller waited, with the time of the answer. */
    private val waits = mutableListOf<Pair<Long, Long>>()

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
            "POST confirm-terms" -> 204 to null
            "POST precheck-result" -> 204 to null
            "POST request-send-tan" -> sendTan(action, account)
            "POST verify-tan", "POST verify-tan-e-check" -> verify(action, account, request.get("tan")?.asString)
            else -> 404 to message("$method $path is not served by the stand-in")
        }
    }

    private fun sendTan(action: Action, account: Account): Pair<Int, Any?> {
        if (action.identState != "VIDEOCALL_PENDING" && action.identState != "TAN_PENDING") return 409 to message("no identification in progress")
        action.tan = digits(6)
        action.tanState = "SET_AND_UNVERIFIED"
        action.identState = "TAN_PENDING"
        bank.sms(account.phone, "identification TAN", action.tan!!)
        return 200 to JsonObject()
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
        "videoCallInfo" to if (action.identState == "VIDEOCALL_PENDING" || action.identState == "TAN_PENDING") Wire.obj(
            "callAddress" to CALL_CENTRE,
            // the call centre is open around the clock; its next opening is the next day's
            "expirationDate" to java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).plusHours(1).withNano(0).toString(),
            "nextCallcenterOpening" to java.time.LocalDate.now(java.time.ZoneOffset.UTC).plusDays(1).atStartOfDay().atOffset(java.time.ZoneOffset.UTC).toString(),
            "customParameters" to Wire.obj("ahoyApiUrl" to "wss://${BackendStandIn.WEBID.removePrefix("https://")}ahoy/", "ahoyApiKey" to action.ahoyKey),
        ) else null,
    )

    // ---- the video call's signalling (Ahoy RTC) ----

    /** The signalling connection of a caller whose action's key opened it (wss://.../ahoy/<key>). */
    fun signalling(path: String): WebSocketListener? = synchronized(bank) {
        val key = path.removePrefix("/ahoy/")
        actions.values.firstOrNull { it.ahoyKey == key }?.let { Signalling(it.id) }
    }

    private inner class Signalling(val actionId: String) : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) = synchronized(bank) {
            val json = Wire.parse(text).asJsonObject
            if (json.has("identityRequest")) {
                webSocket.send(Wire.obj("uuid" to json["uuid"].asString, "identityResponse" to Wire.obj(
                    "success" to true, "address" to "caller-$actionId", "session" to digits(8))).toString())
                return
            }
            val request = json.getAsJsonObject("messageRequest") ?: return
            val webrtc = request.getAsJsonObject("message").getAsJsonObject("webrtc") ?: return
            when {
                webrtc.has("sessionOffer") -> {
                    val session = webrtc.getAsJsonObject("sessionOffer")["uuid"].asString
                    if (request["to"].asString != CALL_CENTRE) return send(webSocket, session, "sessionReject", Wire.obj("reason" to "not_found"))
                    line += Caller(webSocket, actionId, session, System.currentTimeMillis())
                    bank.log.say("WebID action $actionId waits in the call centre's line at position ${line.size}")
                    progress()
                }
                webrtc.has("sessionTerminate") || webrtc.has("sessionCancel") -> {
                    line.removeAll { it.socket == webSocket }
                    inCall.values.removeAll { it.socket == webSocket }
                    progress()
                }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(code, null)
            synchronized(bank) {
                line.removeAll { it.socket == webSocket }
                progress()
            }
        }
    }

    private fun send(socket: WebSocket, session: String, what: String, body: JsonObject) {
        body.addProperty("uuid", session)
        socket.send(Wire.obj("messageEvent" to Wire.obj("from" to CALL_CENTRE, "message" to Wire.obj("webrtc" to Wire.obj(what to body)))).toString())
    }

    /** Tells each waiting caller its position in the line and the average wait of the last hour. */
    private fun progress() {
        val hourAgo = System.currentTimeMillis() - 3_600_000
        waits.removeAll { it.first < hourAgo }
        val average = if (waits.isEmpty()) 0 else waits.sumOf { it.second }.toInt() / waits.size
        line.forEachIndexed { index, caller ->
            send(caller.socket, caller.session, "sessionProgress", Wire.obj("queue" to Wire.obj("position" to index + 1, "averageWaiting" to average)))
        }
    }

    /** The agent takes the first caller in the line, who must be the action's; the call's media answer goes back. */
    fun answerCall(actionId: String) = synchronized(bank) {
        val caller = line.firstOrNull() ?: error("nobody waits in the call centre's line")
        check(caller.actionId == actionId) { "the action ${caller.actionId} waits first" }
        line.removeAt(0)
        inCall[actionId] = caller
        val now = System.currentTimeMillis()
        waits += now to (now - caller.joined) / 1000
        send(caller.socket, caller.session, "sessionAnswer", Wire.obj("sdp" to "v=0\r\ns=agent\r\nm=audio 9 RTP/AVP 0\r\nm=video 9 RTP/AVP 96\r\n"))
        progress()
    }

    /** In the call, the agent has the identification TAN sent to the caller's phone. */
    fun sendTan(actionId: String) = synchronized(bank) {
        val action = actions[actionId] ?: error("no action $actionId")
        check(actionId in inCall) { "action $actionId is not in a call" }
        check(sendTan(action, bank.accounts[action.accountId]!!).first == 200) { "no identification in progress" }
    }

    /** The agent hangs up on the action's caller, in the call or still in the line. */
    fun hangUp(actionId: String) = synchronized(bank) {
        val caller = inCall.remove(actionId) ?: line.firstOrNull { it.actionId == actionId }?.also { line.remove(it) }
            ?: error("action $actionId is not in a call")
        send(caller.socket, caller.session, "sessionTerminate", JsonObject())
        progress()
    }

    private fun message(text: String) = Wire.obj("message" to text).toString()

    companion object {
        /** The call centre's address, which the callers' session offers are sent to. */
        const val CALL_CENTRE = "webid-call-centre"
    }
}
