// Backend stand-in (host side, see BackendStandIn): the app's own REST API (the Retrofit interfaces of de.lanrovo.remote
// and of the feature packages), answered from the Bank's state. Calls that the real API guards need a valid session
// token ("Authorization: Bearer", the refresh token for the session call); without one they get 401 with an empty body,
// which RxErrorCallAdapter turns into AUTHENTICATION_ERROR. Wrong input gets the app's error list.
package de.lanrovo.host.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import de.lanrovo.cards.impl.data.model.CardApiModel
import de.lanrovo.cards.impl.data.model.CardEncryptPinApiModel
import de.lanrovo.cards.impl.data.model.CardPinApiModel
import de.lanrovo.cards.impl.data.model.CardProductType
import de.lanrovo.cards.impl.data.model.CreateCardRequestApiModel
import de.lanrovo.cards.impl.data.model.PinValidationRequest
import de.lanrovo.common.core.push.models.PushTokenRemoteModel
import de.lanrovo.common.feature.settings.api.models.api.IbanRemoteApiModel
import de.lanrovo.common.feature.settings.api.models.api.SettingsAddressApiModel
import de.lanrovo.common.feature.settings.api.models.api.SettingsBirthplaceApiModel
import de.lanrovo.common.feature.settings.api.models.api.SettingsEmailApiModel
import de.lanrovo.common.feature.settings.api.models.api.SettingsExperienceTypeApiModel
import de.lanrovo.common.feature.settings.api.models.api.SettingsExperiencesApiModel
import de.lanrovo.common.feature.settings.api.models.api.SettingsNameApiModel
import de.lanrovo.common.feature.settings.api.models.api.SettingsOverviewApiModel
import de.lanrovo.common.feature.settings.api.models.api.SettingsReferralDetailsApiModel
import de.lanrovo.common.feature.settings.api.models.api.SettingsTaxExemptionApiModel
import de.lanrovo.common.feature.settings.api.models.api.SyncState
import de.lanrovo.common.feature.settings.api.models.api.TaxInformationApiModel
import de.lanrovo.common.feature.settings.api.models.api.TaxResidencyApiModel
import de.lanrovo.kyc.fourthline.api.FourthlineStartApiModel
import de.lanrovo.kyc.fourthline.api.FourthlineStatusApiModel
import de.lanrovo.kyc.fourthline.api.SupportedDocumentApiModel
import de.lanrovo.kyc.fourthline.v2.impl.api.mifid.MifidApiModel
import de.lanrovo.kyc.fourthline.v2.impl.api.mifid.MifidCitizenshipApiModel
import de.lanrovo.kyc.fourthline.v2.impl.api.qes.FourthlineQesConfirmRequestApiModel
import de.lanrovo.kyc.fourthline.v2.impl.api.qes.FourthlineQesStartApiModel
import de.lanrovo.kyc.fourthline.v2.impl.api.qes.FourthlineQesStartRequestApiModel
import de.lanrovo.kyc.fourthline.v2.impl.api.qes.FourthlineQesStatusApiModel
import de.lanrovo.remote.models.request.AcceptedTermsRequest
import de.lanrovo.remote.models.request.ChangeAddressRequest
import de.lanrovo.remote.models.request.ChangeExemptionOrderRequest
import de.lanrovo.remote.models.request.CreateAccountRequest
import de.lanrovo.remote.models.request.CustomerDocumentRequest
import de.lanrovo.remote.models.request.ExperienceRequest
import de.lanrovo.remote.models.request.LoginRequest
import de.lanrovo.remote.models.request.NewPinRequest
import de.lanrovo.remote.models.request.PayoutRequest
import de.lanrovo.remote.models.request.PhoneNumberRequest
import de.lanrovo.remote.models.request.PinChangeRequest
import de.lanrovo.remote.models.request.ReferenceAccountRequest
import de.lanrovo.remote.models.request.RegistrationAccountRequest
import de.lanrovo.remote.models.request.SendAddressRequest
import de.lanrovo.remote.models.request.SendBirthdayRequest
import de.lanrovo.remote.models.request.SendBirthplaceRequest
import de.lanrovo.remote.models.request.SendCitizenshipsRequest
import de.lanrovo.remote.models.request.SendCodeRequest
import de.lanrovo.remote.models.request.SendEmailRequest
import de.lanrovo.remote.models.request.SendFatcaRequest
import de.lanrovo.remote.models.request.SendNameRequest
import de.lanrovo.remote.models.request.SendPinRequest
import de.lanrovo.remote.models.request.SendPukRequest
import de.lanrovo.remote.models.request.SetNewDeviceRequest
import de.lanrovo.remote.models.request.SetNewNumberRequest
import de.lanrovo.remote.models.request.StartMobileNumberResetRequest
import de.lanrovo.remote.models.request.StartPinChangeRequest
import de.lanrovo.remote.models.request.TaxIdRequest
import de.lanrovo.remote.models.request.TaxResidencyRequest
import de.lanrovo.remote.models.request.ValidateCodeRequest
import de.lanrovo.remote.models.response.AccountStateRemoteModel
import de.lanrovo.remote.models.response.AddressRemoteModel
import de.lanrovo.remote.models.response.AddressVerificationDocumentTypeRemoteModel
import de.lanrovo.remote.models.response.AutocompleteAddressRemoteModel
import de.lanrovo.remote.models.response.BirthplaceSearchRemoteModel
import de.lanrovo.remote.models.response.BlockerStateRemoteModel
import de.lanrovo.remote.models.response.BlockerVersionsRemoteModel
import de.lanrovo.remote.models.response.ChangeAddressRemoteModel
import de.lanrovo.remote.models.response.ChangeBirthplaceRemoteModel
import de.lanrovo.remote.models.response.ChangeNameRemoteModel
import de.lanrovo.remote.models.response.ChangeProcessRemoteModel
import de.lanrovo.remote.models.response.CitizenshipsRemoteModel
import de.lanrovo.remote.models.response.CountdownRemoteModel
import de.lanrovo.remote.models.response.CountryRemoteModel
import de.lanrovo.remote.models.response.DocumentCenterDocumentRemoteModel
import de.lanrovo.remote.models.response.DocumentCenterRemoteModel
import de.lanrovo.remote.models.response.DocumentUploadUrlRemoteModel
import de.lanrovo.remote.models.response.ExemptionOrderResultRemoteModel
import de.lanrovo.remote.models.response.KycStateRemoteModel
import de.lanrovo.remote.models.response.KycVerificationApiModel
import de.lanrovo.remote.models.response.MatchedAddressSubstringsRemoteModel
import de.lanrovo.remote.models.response.PayoutProcess
import de.lanrovo.remote.models.response.PersonalDataRemoteModel
import de.lanrovo.remote.models.response.PinResetRemoteModel
import de.lanrovo.remote.models.response.PostalAddressResponse
import de.lanrovo.remote.models.response.RegistrationAccountRemoteModel
import de.lanrovo.remote.models.response.ResetTokenRemoteModel
import de.lanrovo.remote.models.response.TermsDocumentRemoteModel
import de.lanrovo.remote.models.response.TermsRemoteModel
import de.lanrovo.remote.models.response.UserAccountRemoteModel
import de.lanrovo.waitinglist.api.models.PushTokenRequest
import de.lanrovo.waitinglist.api.models.WaitinglistPositionRemoteModel
import de.lanrovo.waitinglist.api.models.WaitinglistRegisterEmailRequest
import de.lanrovo.waitinglist.api.models.WaitinglistRegisterSocialRequest
import de.lanrovo.waitinglist.api.models.WaitinglistRegistrationTokenRemoteModel
import de.lanrovo.waitinglist.api.models.WaitinglistResendEmailRequest
import okhttp3.Headers
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Base64
import java.util.zip.ZipInputStream

/** One call to the API: its path parameters, query, body and headers. */
class RestCall(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val body: ByteArray,
    val headers: Headers,
    val params: Map<String, String>,
    private val bank: Bank,
) {
    val text: String get() = String(body, Charsets.UTF_8)

    fun <T> read(type: Class<T>): T = Wire.read(text, type)

    fun param(name: String): String = params.getValue(name)

    fun bearer(): String? = headers["Authorization"]?.removePrefix("Bearer ")

    /**
     * Whether the call is signed (X-Zeta-Signature over "timestamp.body", SHA512withECDSA) with the private key of the
     * device whose P-256 public key [deviceKey] is (its X9.62 point, in Base64); null where [deviceKey] is no such key.
     */
    fun signedBy(deviceKey: String): Boolean? {
        val key = try {
            val spki = java.math.BigInteger("3059301306072a8648ce3d020106082a8648ce3d030107034200", 16).toByteArray() + Base64.getDecoder().decode(deviceKey)
            java.security.KeyFactory.getInstance("EC").generatePublic(java.security.spec.X509EncodedKeySpec(spki))
        } catch (e: java.security.GeneralSecurityException) { return null } catch (e: IllegalArgumentException) { return null }
        return try {
            java.security.Signature.getInstance("SHA512withECDSA").run {
                initVerify(key)
                update("${headers["X-Zeta-Timestamp"]}.$text".toByteArray())
                verify(Base64.getDecoder().decode(headers["X-Zeta-Signature"].orEmpty()))
            }
        } catch (e: java.security.GeneralSecurityException) { false } catch (e: IllegalArgumentException) { false }
    }

    /** The account whose session token the call carries. */
    fun account(): Account =
        Tokens.verify(bearer(), "session")?.let { bank.accounts[it] } ?: throw ApiError(401, null)
}

/** A body that is not JSON (a PDF, an image, a page). */
class Raw(val contentType: String, val bytes: ByteArray)

class RestApi(private val bank: Bank, private val baseUrl: String) {
    private class Route(val method: String, val pattern: List<String>, val handler: RestCall.() -> Any?)

    private val routes = mutableListOf<Route>()

    /**
     * The routes in the order that they are tried, once all are made: a route's fixed segment goes before another's
     * parameter (.../email/resend is not a registration's .../{registrationId}/resend).
     */
    private val tried by lazy { routes.sortedBy { it.pattern.count { segment -> segment.startsWith("{") } } }

    private fun on(method: String, path: String, handler: RestCall.() -> Any?) {
        routes += Route(method, path.trim('/').split('/'), handler)
    }

    /** Answers [method] [path]: the status and the body (JSON text, or a [Raw]). */
    fun handle(method: String, path: String, query: Map<String, String>, body: ByteArray, headers: Headers): Pair<Int, Any?> {
        val segments = path.trim('/').split('/')
        var pathMatched = false
        for (route in tried) {
            val params = match(route.pattern, segments) ?: continue
            pathMatched = true
            if (route.method != method) continue
            return try {
                val result = synchronized(bank) { route.handler(RestCall(method, path, query, body, headers, params, bank)) }
                when (result) {
                    null, Unit -> 204 to null
                    is Raw -> 200 to result
                    else -> 200 to Wire.json(result)
                }
            } catch (error: ApiError) {
                error.status to (if (error.code == null) "" else Wire.errors(error))
            }
        }
        return if (pathMatched) 405 to Wire.errors(ApiError(405, "NOT_FOUND", "", "$method not allowed"))
        else 404 to Wire.errors(ApiError(404, "NOT_FOUND", "", "$path not found"))
    }

    private fun match(pattern: List<String>, segments: List<String>): Map<String, String>? {
        if (pattern.size != segments.size) return null
        val params = mutableMapOf<String, String>()
        for ((p, s) in pattern.zip(segments)) {
            if (p.startsWith("{")) params[p.trim('{', '}')] = java.net.URLDecoder.decode(s, "UTF-8")
            else if (p != s) return null
        }
        return params
    }

    private fun tokens(account: Account) = Wire.obj(
        "refreshToken" to Tokens.issue(account.id, "refresh", Tokens.REFRESH_SECONDS),
        "sessionToken" to Tokens.issue(account.id, "session", Tokens.sessionSeconds),
        "accountState" to account.state,
        "jurisdiction" to account.jurisdiction,
    )

    private fun countdown() = CountdownRemoteModel(COUNTDOWN)

    init {
        auth()
        resets()
        changes()
        registration()
        personal()
        profile()
        reviews()
        money()
        browse()
        other()
        cards()
        savingsVaults()
        payments()
    }

    // ---- AuthApi, LoginApi, LogoutApi, SessionApi, DeleteAccountApi ----
    private fun auth() {
        on("POST", "/api/v1/auth/account") {
            val request = read(CreateAccountRequest::class.java)
            // A number that already has an account gets no content: the app then asks for its PIN (the lock screen).
            if (bank.byPhone(request.phoneNumber) != null) return@on null
            val registration = bank.createRegistration(request.phoneNumber, request.deviceKey, request.jurisdiction)
            UserAccountRemoteModel(registration.id, COUNTDOWN)
        }
        on("POST", "/api/v1/auth/account/{registrationId}/resend") {
            bank.resendRegistrationCode(param("registrationId"))
            countdown()
        }
        on("PATCH", "/api/v1/auth/account/{registrationId}/code") {
            bank.confirmRegistration(param("registrationId"), read(SendCodeRequest::class.java).code)
        }
        on("PATCH", "/api/v1/auth/account/{registrationId}/pin") {
            tokens(bank.setRegistrationPin(param("registrationId"), read(SendPinRequest::class.java).pin))
        }
        on("POST", "/api/v1/auth/login") {
            val request = read(LoginRequest::class.java)
            val account = bank.login(request.phoneNumber, request.pin)
            // A phone other than the one whose key the account holds is a new device. (An account that a test opens
            // in the bank itself holds a name, "host", in place of a key: it takes any phone.)
            if (signedBy(account.deviceKey) == false) throw ApiError(400, "SIGNATURE_INVALID", "")
            // The customer is told of each login, with a link to review it.
            val attempt = LoginAttempt(newId(), headers["User-Agent"], System.currentTimeMillis(), "127.0.0.1")
            account.logins += attempt
            bank.log.say("login notice to ${account.phone}: review ${attempt.token}")
            tokens(account)
        }
        on("POST", "/api/v1/auth/logout") {
            account()
        }
        on("GET", "/api/v1/auth/session") {
            val account = Tokens.verify(bearer(), "refresh")?.let { bank.accounts[it] } ?: throw ApiError(401, null)
            bank.log.say("session of ${account.phone} renewed")
            Wire.obj(
                "sessionToken" to Tokens.issue(account.id, "session", Tokens.sessionSeconds),
                "accountState" to account.state,
                "jurisdiction" to account.jurisdiction,
            )
        }
        on("DELETE", "/api/v1/auth/account") {
            val account = account()
            if (account.state == "ACTIVE") throw ApiError(400, "ENTRY_NOT_POSSIBLE", "", "Active accounts are closed by the customer service")
            bank.accounts.remove(account.id)
            bank.changed()
            bank.log.say("account ${account.id} of ${account.phone} deleted")
        }
        on("PUT", "/api/v1/auth/account/pushtoken") {
            val request = read(PushTokenRemoteModel::class.java)
            bank.log.say("push token of ${account().phone}: ${request.platform} ${request.token}")
        }
    }

    // ---- DeviceResetApi, PinResetApi, MobileNumberResetApi ----
    private fun resets() {
        on("POST", "/api/v1/auth/account/reset/device") {
            val request = read(LoginRequest::class.java)
            val account = bank.login(request.phoneNumber, request.pin)
            val process = bank.startProcess("device reset", account, account.phone)
            ChangeProcessRemoteModel(process.id, false, COUNTDOWN)
        }
        on("POST", "/api/v1/auth/account/reset/device/{processId}/key") {
            val process = bank.process(param("processId"), "device reset")
            val request = read(SetNewDeviceRequest::class.java)
            bank.confirmCode(process, request.code)
            bank.accounts[process.accountId]!!.deviceKey = request.deviceKey
            process.deviceKey = request.deviceKey
        }
        on("POST", "/api/v1/auth/account/reset/device/{processId}/resend") {
            bank.resend(bank.process(param("processId"), "device reset"))
            countdown()
        }

        on("POST", "/api/v1/auth/account/reset/pin") {
            val account = bank.byPhone(read(PhoneNumberRequest::class.java).phoneNumber)
                ?: throw ApiError(404, "NOT_FOUND", "phoneNumber")
            val process = bank.startProcess("PIN reset", account, account.phone, requiresPuk = true)
            PinResetRemoteModel(process.id, true, COUNTDOWN)
        }
        on("POST", "/api/v1/auth/account/reset/pin/{processId}/puk") {
            val process = bank.process(param("processId"), "PIN reset")
            bank.confirmPuk(process, read(SendPukRequest::class.java).puk)
            process.token = newId()
            ResetTokenRemoteModel(process.token!!)
        }
        on("POST", "/api/v1/auth/account/reset/pin/{processId}/code") {
            bank.confirmCode(bank.process(param("processId"), "PIN reset"), read(SendCodeRequest::class.java).code)
        }
        on("POST", "/api/v1/auth/account/reset/pin/{processId}/set") {
            val process = bank.process(param("processId"), "PIN reset")
            val request = read(NewPinRequest::class.java)
            // Without a token after the e-mail link's security question or an identification, else after the code (and PUK).
            if (request.token == null) {
                if (!process.pukConfirmed && bank.accounts[process.accountId]!!.kycState != "SUCCESS") throw ApiError(400, "PROCESS_PRECONDITION_FAILED", "kyc")
            } else {
                bank.requireConfirmed(process)
                if (request.token != process.token) throw ApiError(400, "REGISTRATION_TOKEN_INVALID", "token")
            }
            bank.checkPin(request.pin)
            bank.accounts[process.accountId]!!.apply {
                pin = request.pin
                pinResetToken = null
            }
            bank.processes.remove(process.id)
        }
        on("POST", "/api/v1/auth/account/reset/pin/{processId}/resend") {
            bank.resend(bank.process(param("processId"), "PIN reset"))
            countdown()
        }

        // The number reset, started with the installation process of a new device (v2 as v1).
        for (v in listOf("v1", "v2")) {
            on("POST", "/api/$v/auth/account/reset/mobile") {
                val installation = bank.processes[read(StartMobileNumberResetRequest::class.java).installationProcessId]
                    ?: throw ApiError(404, "PROCESS_GONE", "installationProcessId")
                val account = bank.accounts[installation.accountId] ?: throw ApiError(404, "PROCESS_GONE", "installationProcessId")
                val process = bank.startProcess("number reset", account, null, requiresPuk = true)
                ChangeProcessRemoteModel(process.id, true, null)
            }
            on("POST", "/api/$v/auth/account/reset/mobile/{processId}/puk") {
                val process = bank.process(param("processId"), "number reset")
                bank.confirmPuk(process, read(SendPukRequest::class.java).puk)
                process.token = newId()
                ResetTokenRemoteModel(process.token!!)
            }
            on("POST", "/api/$v/auth/account/reset/mobile/{processId}/number") {
                val process = bank.process(param("processId"), "number reset")
                val request = read(SetNewNumberRequest::class.java)
                if (request.token != process.token || !process.pukConfirmed) throw ApiError(400, "REGISTRATION_TOKEN_INVALID", "token")
                process.phone = newNumber(request.phoneNumber)
                process.deviceKey = request.deviceKey
                bank.resend(process)
                countdown()
            }
            on("POST", "/api/$v/auth/account/reset/mobile/{processId}/code") {
                val process = bank.process(param("processId"), "number reset")
                val request = read(ValidateCodeRequest::class.java)
                if (request.token != process.token || process.phone == null) throw ApiError(400, "PROCESS_PRECONDITION_FAILED", "token")
                bank.confirmCode(process, request.code)
                bank.accounts[process.accountId]!!.apply {
                    phone = process.phone!!
                    deviceKey = process.deviceKey ?: deviceKey
                }
                bank.processes.remove(process.id)
            }
            on("POST", "/api/$v/auth/account/reset/mobile/{processId}/resend") {
                bank.resend(bank.process(param("processId"), "number reset"))
                countdown()
            }
        }
        on("POST", "/api/v2/auth/account/reset/mobile/{processId}/kyc/number") {
            // After an identification in place of the PUK: the account's KYC must have succeeded.
            val process = bank.process(param("processId"), "number reset")
            if (bank.accounts[process.accountId]!!.kycState != "SUCCESS") throw ApiError(400, "PROCESS_PRECONDITION_FAILED", "kyc")
            val request = Wire.parse(text)
            process.pukConfirmed = true
            // The identification, not a PUK, authorised it: the code comes without a token.
            process.token = ""
            process.phone = newNumber(request["phoneNumber"]?.asString ?: "")
            process.deviceKey = request["deviceKey"]?.asString
            bank.resend(process)
            countdown()
        }
    }

    private fun newNumber(phone: String): String {
        val number = bank.normalize(phone)
        if (!number.matches(Regex("\\+[1-9][0-9]{6,14}"))) throw ApiError(400, "INVALID_PHONE_NUMBER", "phoneNumber")
        if (bank.byPhone(number) != null) throw ApiError(400, "ALREADY_EXISTS", "phoneNumber")
        return number
    }

    // ---- changes of a logged-in account: PIN, number, email, address, reference account, tax, exemption order ----
    private fun changes() {
        on("POST", "/api/v1/auth/account/change/pin") {
            val account = account()
            if (account.pin != read(StartPinChangeRequest::class.java).pin) throw ApiError(400, "PIN_INVALID", "pin")
        }
        on("POST", "/api/v1/auth/account/change/pin/set") {
            val account = account()
            val request = read(PinChangeRequest::class.java)
            if (account.pin != request.oldPin) throw ApiError(400, "PIN_INVALID", "oldPin")
            bank.checkPin(request.newPin)
            account.pin = request.newPin
        }

        on("POST", "/api/v1/auth/account/change/mobile") {
            val account = account()
            if (account.puk != read(SendPukRequest::class.java).puk) throw ApiError(400, "PUK_INVALID", "puk")
            val process = bank.startProcess("number change", account, null, requiresPuk = true)
            process.pukConfirmed = true
            ChangeProcessRemoteModel(process.id, false, null)
        }
        on("POST", "/api/v1/auth/account/change/mobile/{processId}/number") {
            val process = bank.process(param("processId"), "number change", account())
            process.phone = newNumber(read(PhoneNumberRequest::class.java).phoneNumber)
            bank.resend(process)
            countdown()
        }
        on("POST", "/api/v1/auth/account/change/mobile/{processId}/code") {
            val account = account()
            val process = bank.process(param("processId"), "number change", account)
            if (process.phone == null) throw ApiError(400, "PROCESS_PRECONDITION_FAILED", "phoneNumber")
            bank.confirmCode(process, read(SendCodeRequest::class.java).code)
            account.phone = process.phone!!
            bank.processes.remove(process.id)
        }
        on("POST", "/api/v1/auth/account/change/mobile/{processId}/resend") {
            bank.resend(bank.process(param("processId"), "number change", account()))
            countdown()
        }

        on("PATCH", "/api/v1/auth/account/email") {
            val account = account()
            account.email = email(read(SendEmailRequest::class.java).email)
            account.emailVerified = false
            bank.log.say("email to ${account.email}: please verify your address")
        }
        on("POST", "/api/v1/auth/account/email/resend") {
            val account = account()
            if (account.email.isEmpty()) throw ApiError(400, "EMAIL_INVALID", "email")
            bank.log.say("email to ${account.email}: please verify your address")
        }
        on("PATCH", "/api/v1/auth/account/change/address") {
            val account = account()
            val request = read(ChangeAddressRequest::class.java)
            setAddress(account, request.street, request.houseNo, request.postalCode, request.city, request.country)
            bank.changed()
            PostalAddressResponse(account.street, account.houseNo, account.zip, account.city)
        }

        // The app's order: the SMS code, then the new IBAN, then the PUK, which makes the new account the reference.
        on("POST", "/api/v2/auth/account/change/referenceaccount") {
            val account = account()
            val process = bank.startProcess("reference account change", account, account.phone, requiresPuk = true)
            ChangeProcessRemoteModel(process.id, true, null)
        }
        on("POST", "/api/v2/auth/account/change/referenceaccount/{processId}/code") {
            bank.confirmCode(bank.process(param("processId"), "reference account change", account()), read(SendCodeRequest::class.java).code)
        }
        on("POST", "/api/v2/auth/account/change/referenceaccount/{processId}/set") {
            val process = bank.process(param("processId"), "reference account change", account())
            if (!process.codeConfirmed) throw ApiError(400, "PROCESS_PRECONDITION_FAILED", "code")
            process.referenceAccount = iban(read(ReferenceAccountRequest::class.java).referenceAccount)
        }
        on("POST", "/api/v2/auth/account/change/referenceaccount/{processId}/puk") {
            val account = account()
            val process = bank.process(param("processId"), "reference account change", account)
            val referenceAccount = process.referenceAccount ?: throw ApiError(400, "PROCESS_PRECONDITION_FAILED", "referenceAccount")
            bank.confirmPuk(process, read(SendPukRequest::class.java).puk)
            account.referenceAccount = referenceAccount
            bank.processes.remove(process.id)
            bank.changed()
        }
        on("POST", "/api/v2/auth/account/change/referenceaccount/{processId}/resend") {
            bank.resend(bank.process(param("processId"), "reference account change", account()))
            countdown()
        }

        on("GET", "/api/v1/auth/account/change/taxresidencies") { taxResidencies(account()) }
        on("POST", "/api/v1/auth/account/change/taxresidencies") { addTaxResidency(account(), read(TaxResidencyRequest::class.java)) }
        on("DELETE", "/api/v1/auth/account/change/taxresidencies/{countryCode}") { deleteTaxResidency(account(), param("countryCode")) }
        on("PATCH", "/api/v1/auth/account/change/taxid") {
            val account = account()
            val taxId = read(TaxIdRequest::class.java).taxId.filter { !it.isWhitespace() }
            if (!taxId.matches(Regex("[0-9A-Za-z]{8,20}"))) throw ApiError(400, "INVALID_TAX_ID", "taxId")
            account.taxId = taxId
            account.taxResidencies[account.taxResidencies.keys.firstOrNull() ?: account.jurisdiction] = taxId
        }
        on("GET", "/api/v1/auth/account/taxinformation") {
            val account = account()
            val applied = account.exemptionOrder ?: BigDecimal.ZERO
            val gains = account.timeline.filter { it.title.isNotEmpty() && it.body.startsWith("Sell") }
                .fold(BigDecimal.ZERO) { sum, entry -> sum.add(entry.cashChange ?: BigDecimal.ZERO) }
            val used = gains.min(applied).max(BigDecimal.ZERO)
            TaxInformationApiModel(applied, used, applied.subtract(used), BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO)
        }

        on("POST", "/api/v2/auth/account/change/exemptionorder") {
            val account = account()
            val request = read(ChangeExemptionOrderRequest::class.java)
            if (request.amount.signum() < 0 || request.amount > EXEMPTION_MAXIMUM) throw ApiError(400, "AMOUNT_NOT_POSSIBLE", "amount")
            val process = bank.startProcess("exemption order", account, account.phone)
            process.amount = request.amount
            process.validUntil = request.validUntil
            ExemptionOrderResultRemoteModel(process.id, COUNTDOWN)
        }
        on("POST", "/api/v2/auth/account/change/exemptionorder/{processId}/code") {
            val account = account()
            val process = bank.process(param("processId"), "exemption order", account)
            bank.confirmCode(process, read(SendCodeRequest::class.java).code)
            account.exemptionOrder = process.amount
            account.exemptionOrderValidUntil = process.validUntil
            bank.processes.remove(process.id)
            bank.changed()
        }
        on("POST", "/api/v2/auth/account/change/exemptionorder/{processId}/resend") {
            bank.resend(bank.process(param("processId"), "exemption order", account()))
            countdown()
        }

        on("PATCH", "/api/v1/auth/account/agreement/trading/registrationaccount") {
            val account = account()
            account.registrationAccount = read(RegistrationAccountRequest::class.java).registrationAccount
            RegistrationAccountRemoteModel(account.registrationAccount)
        }
        on("GET", "/api/v1/auth/account/agreement/trading/registrationaccount") {
            RegistrationAccountRemoteModel(account().registrationAccount)
        }

        on("GET", "/api/v2/auth/account") { settings(account()) }
        on("GET", "/api/v1/auth/account/iban") { IbanRemoteApiModel(account().cashIban) }
    }

    private fun settings(account: Account): JsonObject {
        val residencies = taxResidencies(account)
        val experience = { type: String ->
            SettingsExperienceTypeApiModel(0, account.experience[type] ?: "NOT_PROVIDED", account.experience[type] in listOf(null, "NONE", "NOT_PROVIDED"))
        }
        val overview = SettingsOverviewApiModel(
            jurisdiction = account.jurisdiction,
            name = SettingsNameApiModel(account.firstName, account.lastName),
            phoneNumber = account.phone,
            email = SettingsEmailApiModel(account.email, account.emailVerified),
            postalAddress = SettingsAddressApiModel(account.street, account.houseNo, account.zip, account.city, account.country),
            birthdate = account.birthday,
            birthplace = SettingsBirthplaceApiModel(account.birthplace, account.birthcountry),
            mainNationality = account.citizenships.firstOrNull() ?: "",
            additionalNationalities = account.citizenships.drop(1),
            mainTaxResidency = residencies.firstOrNull() ?: TaxResidencyApiModel(account.jurisdiction, null, true),
            usTaxResidency = account.usTaxResidency,
            additionalTaxResidencies = residencies.drop(1),
            taxInformationSyncTimestamp = System.currentTimeMillis(),
            taxExemptionOrder = SettingsTaxExemptionApiModel(account.exemptionOrder, BigDecimal.ZERO, EXEMPTION_MAXIMUM,
                account.exemptionOrder, null, account.exemptionOrderValidUntil, SyncState.SYNCHRONIZED, null),
            registrationAccount = account.registrationAccount,
            cashAccount = IbanRemoteApiModel(account.cashIban),
            referenceAccount = IbanRemoteApiModel(account.referenceAccount),
            securitiesAccountNumber = account.securitiesAccountNumber,
            experience = SettingsExperiencesApiModel(experience("fund"), experience("stock"), experience("derivative")),
            referralDetails = SettingsReferralDetailsApiModel(REFERRAL_REWARD, REFERRAL_REWARD, inviteLink(account)),
        )
        // The newer settings model reads the accounts with their banks, the support documents and the tax id format.
        return Wire.tree(overview).asJsonObject.apply {
            add("cashAccount", bankOf(account.cashIban))
            add("referenceAccountV2", if (account.referenceAccount.isEmpty()) null else bankOf(account.referenceAccount))
            add("referenceAccountList", JsonArray().apply { if (account.referenceAccount.isNotEmpty()) add(bankOf(account.referenceAccount)) })
            add("supportDocuments", Wire.obj(
                "accountClosing" to "$baseUrl/api/v1/documents/support/account-closing",
                "imprint" to "$baseUrl/api/v1/documents/support/imprint",
                "addressConfirmation" to "$baseUrl/api/v1/documents/support/address-confirmation",
            ))
            add("tinFormat", Wire.obj("placeholder" to "12345678901", "keyboardLayout" to "numerical"))
        }
    }

    // ---- the profile's APIs: PersonalDataApi, OtherServicesApi, StatementsApi, AddressInputApi, GeneralDocumentUploadingApi ----
    private fun profile() {
        on("GET", "/api/v2/auth/account/personal-data") {
            val a = account()
            Wire.obj("firstName" to a.firstName, "lastName" to a.lastName, "phoneNumber" to a.phone,
                "verifiedEmail" to if (a.emailVerified) a.email else "", "unverifiedEmail" to a.email.takeUnless { a.emailVerified },
                "citizenships" to a.citizenships, "address" to Wire.obj("street" to a.street, "streetNo" to a.houseNo,
                    "postalCode" to a.zip, "city" to a.city, "countryCode" to a.country),
                "birthplaceCountryCode" to a.birthcountry, "birthplace" to a.birthplace, "birthdate" to a.birthday)
        }
        on("POST", "/api/v2/auth/account/change-requests") {
            val account = account()
            val request = Wire.parse(text)
            val type = request["type"]?.asString
            val content = request["content"]?.takeIf { it.isJsonObject }?.asJsonObject ?: throw ApiError(400, "INVALID_CHOICE", "content")
            val fields = when (type) {
                "NAME" -> listOf("firstName", "lastName")
                "CITIZENSHIP" -> listOf("countryCode")
                "TAX_ID" -> listOf("tin", "countryCode")
                else -> throw ApiError(400, "INVALID_CHOICE", "type")
            }
            for (field in fields) if (content[field]?.asString.isNullOrBlank()) throw ApiError(400, "INVALID_CHOICE", field)
            content["countryCode"]?.asString?.let { code -> if (COUNTRIES.none { it.countryCode == code }) throw ApiError(400, "INVALID_COUNTRY", "countryCode") }
            if (account.changeRequests.any { it.type == type && it.status in OPEN_CHANGE_REQUESTS }) throw ApiError(400, "ENTRY_NOT_POSSIBLE", "type")
            val change = ChangeRequest(newId(), type!!, request["action"]?.asString ?: "CHANGE", content,
                request["currentContent"]?.takeIf { it.isJsonObject }?.asJsonObject)
            account.changeRequests.add(0, change)
            Wire.obj("id" to change.id, "status" to change.status)
        }
        on("GET", "/api/v2/auth/account/change-requests") {
            account().changeRequests.filter { it.type == query["type"] }.map {
                Wire.obj("id" to it.id, "type" to it.type, "action" to it.action, "status" to it.status,
                    "reason" to if (it.status == "REJECTED") "DOCUMENT_MISSING" else null, "rejectionThresholdReached" to false)
            }
        }
        on("PATCH", "/api/v2/auth/account/change-requests/{id}") {
            val account = account()
            val change = account.changeRequests.firstOrNull { it.id == param("id") } ?: throw ApiError(404, "NOT_FOUND", "id")
            when (Wire.parse(text)["status"]?.asString) {
                "READY_FOR_REVIEW" -> {
                    if (change.status != "CREATED") throw ApiError(400, "ENTRY_NOT_POSSIBLE", "status")
                    // Without a document the bank's review rejects the change.
                    change.status = if (change.documents.isEmpty()) "REJECTED" else "UNDER_REVIEW"
                    bank.log.say("change request ${change.type} of ${account.phone}: ${change.status}")
                }
                "CANCELLED" -> if (change.status in OPEN_CHANGE_REQUESTS) change.status = "CANCELLED" else throw ApiError(400, "ENTRY_NOT_POSSIBLE", "status")
                else -> throw ApiError(400, "INVALID_CHOICE", "status")
            }
        }
        on("POST", "/api/v2/auth/account/change/mobile") {
            val process = bank.startProcess("number change", account(), null, requiresPuk = true)
            process.pukConfirmed = true
            ChangeProcessRemoteModel(process.id, false, null)
        }
        on("GET", "/api/v2/auth/account/puk") { pukLetter(account()) }
        on("POST", "/api/v2/auth/account/puk") {
            val account = account()
            if (account.pukSentAt.plusDays(1).isAfter(java.time.LocalDateTime.now())) throw ApiError(429, "TOO_MANY_REQUESTS", "puk")
            account.puk = digits(6)
            account.pukSentAt = java.time.LocalDateTime.now()
            bank.log.say("PUK letter to ${account.firstName} ${account.lastName}, ${account.city}: PUK ${account.puk}")
            pukLetter(account)
        }
        on("GET", "/api/v2/auth/account/reference-account") {
            val account = account()
            if (account.referenceAccount.isEmpty()) throw ApiError(404, "NOT_FOUND", "referenceAccount")
            bankOf(account.referenceAccount)
        }
        on("GET", "/api/v2/auth/account/cash-accounts") {
            val account = account()
            // The app's Gson reads no ZonedDateTime, so the account's times stay out.
            Wire.obj("accounts" to listOf(Wire.obj("id" to account.securitiesAccountNumber, "type" to "CASH", "state" to "ACTIVE",
                "currency" to "EUR", "accountHolder" to Wire.obj("type" to "PERSON", "name" to "${account.firstName} ${account.lastName}",
                    "authAccountId" to account.id),
                "paymentAddress" to Wire.obj("id" to account.cashIban, "isPrimary" to true,
                    "details" to Wire.obj("type" to "IBAN", "iban" to account.cashIban, "bic" to BIC)))))
        }
        on("GET", "/api/v2/auth/account/customer") { Wire.obj("accountCreationDate" to account().createdAt) }
        on("GET", "/api/v2/auth/account/statements/account/{month}") {
            val a = account()
            val month = try { java.time.YearMonth.parse(param("month")) } catch (e: java.time.DateTimeException) { throw ApiError(404, "NOT_FOUND", "month") }
            // A statement for each month from the account's opening up to the last month that is over.
            if (month.isBefore(java.time.YearMonth.from(a.createdAt)) || !month.isBefore(java.time.YearMonth.now())) throw ApiError(404, "NOT_FOUND", "month")
            val zone = java.time.ZoneId.systemDefault()
            val start = month.atDay(1).atStartOfDay(zone).toInstant().toEpochMilli()
            val end = month.plusMonths(1).atDay(1).atStartOfDay(zone).toInstant().toEpochMilli()
            val bookings = a.timeline.filter { it.cashChange != null && it.timestamp in start until end }
            val opening = a.timeline.lastOrNull { it.timestamp < start }?.cashBalance ?: BigDecimal.ZERO
            Raw("application/pdf", Pdf.of("Account statement $month", listOf("${a.firstName} ${a.lastName}", "IBAN ${a.cashIban}",
                "Opening balance: ${Bank.money(opening)}") + bookings.map { "${Bank.day(it.timestamp)} ${it.title}: ${Bank.money(it.cashChange!!)}" } +
                "Closing balance: ${Bank.money(bookings.lastOrNull()?.cashBalance ?: opening)}"))
        }
        // A securities (or crypto) statement of a day: the positions held at its end, valued at the price of then; one for
        // each day up to yesterday (securities, booked after the day) or today (crypto, booked at once).
        for ((kind, crypto) in listOf("Securities" to false, "Crypto" to true)) on("GET", "/api/v2/auth/account/statements/${kind.lowercase()}/{date}") {
            val a = account()
            val date = try { java.time.LocalDate.parse(param("date")) } catch (e: java.time.DateTimeException) { throw ApiError(404, "NOT_FOUND", "date") }
            if (date.isAfter(java.time.LocalDate.now().minusDays(if (crypto) 0 else 1))) throw ApiError(404, "NOT_FOUND", "date")
            val end = minOf(date.plusDays(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli(), System.currentTimeMillis())
            // The positions of now, less what was bought and plus what was sold since the day's end.
            val held = a.positions.mapValuesTo(linkedMapOf()) { it.value.size }
            for (o in a.orders) if (o.status == "executed" && o.executionTime!! >= end) {
                held[o.instrumentId] = (held[o.instrumentId] ?: BigDecimal.ZERO).let { if (o.type == "buy") it.subtract(o.size) else it.add(o.size) }
            }
            val positions = held.filterValues { it.signum() > 0 }.map { (id, size) -> Triple(Market.find(id)!!, size, Market.price(Market.find(id)!!, end - 1)) }
                .filter { (it.first.typeId == "crypto") == crypto }
            Raw("application/pdf", Pdf.of("$kind statement $date", listOf("${a.firstName} ${a.lastName}", "Securities account ${a.securitiesAccountNumber}") +
                positions.map { (i, size, price) -> "${i.name} (${i.isin}): ${size.toPlainString()} at ${Bank.money(price)} = ${Bank.money(size.multiply(price))}" } +
                "Total: ${Bank.money(positions.fold(BigDecimal.ZERO) { sum, (_, size, price) -> sum.add(size.multiply(price)) })}"))
        }
        on("GET", "/api/v2/auth/account/closures") { account().closures.map { closure(account(), it) } }
        on("POST", "/api/v2/auth/account/closures") {
            val account = account()
            val request = Wire.parse(text)
            val open = account.closures.firstOrNull { it.status != "COMPLETED" }
            val closure = when (request["status"]?.asString) {
                "STARTED" -> open ?: Closure(newId(), java.time.LocalDateTime.now()).also { account.closures.add(0, it) }
                "REQUESTED", "COMPLETED" -> {
                    if (open == null) throw ApiError(400, "ENTRY_NOT_POSSIBLE", "status")
                    if (account.positions.isNotEmpty() || account.cash.signum() != 0) throw ApiError(400, "ENTRY_NOT_POSSIBLE", "conditions")
                    open.status = "REQUESTED"
                    open.reason = request["reason"]?.takeIf { it.isJsonPrimitive }?.asString
                    bank.log.say("account closure of ${account.phone} requested: ${open.reason}")
                    open
                }
                else -> throw ApiError(400, "INVALID_CHOICE", "status")
            }
            closure(account, closure)
        }
        on("GET", "/api/v2/auth/account/share-register") { Wire.obj("registrationAccount" to account().registrationAccount) }
        on("PUT", "/api/v2/auth/account/share-register") {
            val account = account()
            account.registrationAccount = Wire.parse(text)["registrationAccount"]?.asBoolean ?: throw ApiError(400, "INVALID_CHOICE", "registrationAccount")
            Wire.obj("registrationAccount" to account.registrationAccount)
        }
        on("GET", "/api/v2/address/countries") {
            Wire.obj("countries" to REGISTRATION_COUNTRIES.map { Wire.obj("countryCode" to Wire.obj("rawValue" to it)) })
        }
        on("GET", "/api/v2/address/autocomplete") {
            val q = query["query"].orEmpty().trim()
            val country = COUNTRIES.firstOrNull { it.countryCode == (query["countryCode"] ?: "DE") } ?: throw ApiError(400, "INVALID_COUNTRY", "countryCode")
            if (q.isEmpty()) emptyList() else listOf(Wire.obj("placeId" to Base64.getUrlEncoder().encodeToString("$q|${country.countryCode}".toByteArray()),
                "mainText" to q, "secondaryText" to country.name))
        }
        on("GET", "/api/v2/address/places/{placeId}") {
            // "Hauptstraße 5, 10115 Berlin|DE": the place id carries the text that the customer typed and the country.
            val text = try { String(Base64.getUrlDecoder().decode(param("placeId"))) } catch (e: IllegalArgumentException) {
                throw ApiError(404, "NOT_FOUND", "placeId")
            }
            val country = COUNTRIES.firstOrNull { it.countryCode == text.substringAfterLast('|') } ?: throw ApiError(404, "NOT_FOUND", "placeId")
            val street = text.substringBeforeLast('|').substringBefore(',').trim()
            val place = text.substringBeforeLast('|').substringAfter(',', "").trim()
            Wire.obj("street" to street.substringBeforeLast(' ').ifEmpty { street }, "streetNumber" to street.substringAfterLast(' ', ""),
                "postalCode" to place.substringBefore(' ', ""), "city" to place.substringAfter(' ', place), "country" to country.name,
                "countryCode" to country.countryCode, "location" to null)
        }
        on("POST", "/api/v2/auth/account/documents/upload-urls") {
            val account = account()
            val request = Wire.parse(text)
            val metadata = request["metadata"]?.takeIf { it.isJsonObject }?.asJsonObject ?: throw ApiError(400, "INVALID_CHOICE", "metadata")
            val change = metadata["changeRequestId"]?.asString?.let { id ->
                account.changeRequests.firstOrNull { it.id == id && it.status == "CREATED" } ?: throw ApiError(404, "NOT_FOUND", "changeRequestId")
            }
            val id = newId()
            account.documents += Document(id, metadata["title"]?.asString ?: "Document", request["purpose"]?.asString ?: "", System.currentTimeMillis(), "(uploaded)")
            change?.documents?.add(id)
            Wire.obj("documentId" to id, "uploadUrl" to "$baseUrl/api/v1/registration/upload/$id")
        }
    }

    private fun pukLetter(account: Account) = Wire.obj("recipient" to "${account.firstName} ${account.lastName}, ${account.street} ${account.houseNo}, ${account.zip} ${account.city}",
        "sentAt" to account.pukSentAt.toString(), "nextPossibleAttemptTime" to account.pukSentAt.plusDays(1).toString())

    private fun closure(account: Account, closure: Closure) = Wire.obj("id" to closure.id, "status" to closure.status,
        "reason" to closure.reason, "createdAt" to closure.createdAt, "completedAt" to closure.completedAt,
        "conditions" to Wire.obj("isPortfolioBalanceZero" to account.positions.isEmpty(), "isCashBalanceZero" to (account.cash.signum() == 0)))

    /** A change request that the bank's review approved: its content becomes the account's. */
    fun approveChange(account: Account, change: ChangeRequest) {
        val content = change.content
        when (change.type) {
            "NAME" -> {
                account.firstName = content["firstName"].asString
                account.lastName = content["lastName"].asString
            }
            "CITIZENSHIP" -> if (change.action == "REMOVE") account.citizenships.remove(content["countryCode"].asString)
                else {
                    // A citizenship changed replaces the old one, which the customer renounced.
                    if (change.action == "CHANGE") change.currentContent?.get("countryCode")?.asString?.let(account.citizenships::remove)
                    if (content["countryCode"].asString !in account.citizenships) account.citizenships += content["countryCode"].asString
                }
            "TAX_ID" -> account.taxResidencies[content["countryCode"].asString] = content["tin"].asString
        }
        change.status = "APPROVED"
        bank.changed()
    }

    private fun bankOf(iban: String) = Wire.obj("iban" to iban, "bic" to BIC, "bankName" to "Stand-in Bank", "logoUrl" to "$baseUrl/api/v1/iban-logo/$iban")

    // ---- LoginReviewApi, PinResetRequiredApi, ResetPinApi (v2), OnboardingApi (v2), ReferralApi ----
    private fun reviews() {
        on("GET", "/api/v2/auth/login-review/{token}") {
            val (_, attempt) = loginAttempt(param("token"))
            Wire.obj("device" to attempt.device, "timestamp" to attempt.time, "city" to null, "country" to null, "ip" to attempt.ip)
        }
        on("POST", "/api/v2/auth/login-review/{token}/approve") {
            loginAttempt(param("token")).second.state = "APPROVED"
        }
        on("POST", "/api/v2/auth/login-review/{token}/report") {
            val (account, attempt) = loginAttempt(param("token"))
            attempt.state = "REPORTED"
            // A login that the customer did not make: the bank asks for a new PIN.
            account.pinResetToken = newId()
            bank.log.say("push to ${account.phone}: PIN reset required, token ${account.pinResetToken}")
            Wire.obj("resolveAction" to null)
        }
        on("POST", "/api/v2/auth/account/reset/pin/required") {
            val request = Wire.parse(text)
            val token = request["token"]?.asString
            val account = bank.accounts.values.firstOrNull { token != null && it.pinResetToken == token }
                ?: throw ApiError(400, "REGISTRATION_TOKEN_INVALID", "token")
            val process = bank.startProcess("PIN reset", account, account.phone)
            process.deviceKey = request["deviceKey"]?.asString
            process.token = newId()
            Wire.obj("processId" to process.id, "countdownInSeconds" to COUNTDOWN)
        }
        on("GET", "/api/v2/auth/account/reset/pin/{processId}/document") {
            val (_, account) = pinResetWithToken(this)
            Wire.obj("documentType" to if (account.referenceAccount.isEmpty()) null else "BANK_ACCOUNT",
                "phoneNumber" to account.phone.take(4) + "*".repeat((account.phone.length - 6).coerceAtLeast(0)) + account.phone.takeLast(2))
        }
        on("POST", "/api/v2/auth/account/reset/pin/{processId}/document") {
            val (process, account) = pinResetWithToken(this)
            val answer = Wire.parse(text)["documentNumber"]?.asString.orEmpty().replace(" ", "")
            if (account.referenceAccount.isEmpty() || !answer.equals(account.referenceAccount, ignoreCase = true)) {
                throw ApiError(400, "NUMBER_INVALID", "documentNumber")
            }
            process.pukConfirmed = true
        }

        on("POST", "/api/v2/registration/{registrationId}/residence") {
            val registration = bank.registrations[param("registrationId")] ?: throw ApiError(404, "NOT_FOUND", "registrationId")
            val country = Wire.parse(text)["countryCode"]?.asString
            if (COUNTRIES.none { it.countryCode == country }) throw ApiError(400, "INVALID_COUNTRY", "countryCode")
            bank.log.say("registration ${registration.id} lives in $country")
            Wire.obj("accountTypes" to if (country in REGISTRATION_COUNTRIES) listOf("PRIVATE") else emptyList())
        }
        on("POST", "/api/v2/registration/questions/answers") {
            val account = account()
            for (answer in Wire.gson.fromJson(text, JsonArray::class.java) ?: JsonArray()) {
                val o = answer.asJsonObject
                account.questionAnswers[o["registrationQuestionId"].asString] = o["registrationQuestionBodyComponentId"].asString
            }
        }
        on("POST", "/api/v2/registration/experience") {
            val account = account()
            val selection = Wire.parse(text)
            for (kind in listOf("fund", "stock", "derivative")) {
                account.experience[kind] = selection["${kind}Experience"]?.asString ?: throw ApiError(400, "INVALID_CHOICE", "${kind}Experience")
            }
        }

        on("GET", "/api/v2/referral/overview") {
            // The stand-in's customers come without invitations of friends: they see how inviting works, with their link.
            val account = account()
            val steps = listOf("invite" to "Share your link", "sign_up" to "Your friend opens an account", "deposit" to "You both get a reward")
                .map { (icon, title) -> Wire.obj("icon" to icon, "title" to title) }
            Wire.obj("title" to "Invite friends", "firstBox" to Wire.obj("title" to "Invited", "value" to "0"),
                "secondBox" to Wire.obj("title" to "Rewards", "value" to "0,00 €"), "invitations" to null,
                "explainer" to Wire.obj("title" to "How it works", "steps" to steps, "invitationLink" to inviteLink(account),
                    "button" to Wire.obj("label" to "Invite friends")))
        }
        on("GET", "/api/v2/referral/invitations/{id}") {
            account()
            throw ApiError(404, "NOT_FOUND", "id")
        }
    }

    private fun inviteLink(account: Account) = "https://dev.pretrade.example/invite/${account.id.take(8)}"

    private fun loginAttempt(token: String): Pair<Account, LoginAttempt> =
        bank.accounts.values.firstNotNullOfOrNull { a -> a.logins.firstOrNull { it.token == token }?.let { a to it } }
            ?: throw ApiError(404, "NOT_FOUND", "token")

    private fun pinResetWithToken(call: RestCall): Pair<Process, Account> {
        val process = bank.process(call.param("processId"), "PIN reset")
        if (process.token == null || call.query["token"] != process.token) throw ApiError(400, "REGISTRATION_TOKEN_INVALID", "token")
        return process to bank.accounts[process.accountId]!!
    }

    // ---- RegistrationApi ----
    private fun registration() {
        on("GET", "/api/v1/registration/terms") {
            account()
            TERMS.map { (id, title) ->
                TermsRemoteModel(id, title, "Please read and accept the $title.", true,
                    listOf(TermsDocumentRemoteModel(title, "$baseUrl/api/v1/documents/terms/$id")))
            }
        }
        on("POST", "/api/v1/registration/terms/accept") {
            val account = account()
            val accepted = read(AcceptedTermsRequest::class.java).acceptedTerms
            val unknown = accepted.filter { id -> TERMS.none { it.first == id } }
            if (unknown.isNotEmpty()) throw ApiError(400, "INVALID_CHOICE", "acceptedTerms", "Unknown terms $unknown")
            account.acceptedTerms += accepted
        }
        on("GET", "/api/v1/registration/kyc/status") { kycState(account()) }
        on("POST", "/api/v1/registration/kyc/start") {
            val account = account()
            if (!account.personalDataSubmitted) throw ApiError(400, "ONBOARDING_INCOMPLETE", "personal")
            if (account.kycActionId == null) account.kycActionId = digits(9)
            if (account.kycState == "NONE") account.kycState = "ACTIVE"
            bank.log.say("KYC started for ${account.phone}: WebID action ${account.kycActionId}")
            kycState(account)
        }
        on("GET", "/api/v1/registration/kyc/verification") {
            val account = account()
            KycVerificationApiModel(if (account.kycProvider == "fourthline") KycVerificationApiModel.Provider.FOURTHLINE
                else KycVerificationApiModel.Provider.WEB_ID, account.kycState == "ACTIVE",
                "$baseUrl/api/v1/documents/terms/kyc")
        }
        on("POST", "/api/v1/registration/upload") {
            val account = account()
            val request = read(CustomerDocumentRequest::class.java)
            // a residence permit's pictures come as their own type, beside the proofs of address
            val permit = request.type == "RESIDENCE_PERMIT"
            if (!permit && DOCUMENT_TYPES.none { it.type == request.type }) throw ApiError(400, "INVALID_CHOICE", "type")
            val id = newId()
            account.documents += Document(id, if (permit) "Residence permit" else "Proof of address", request.type, System.currentTimeMillis(), "(uploaded)")
            DocumentUploadUrlRemoteModel("$baseUrl/api/v1/registration/upload/$id")
        }
        on("PUT", "/api/v1/registration/upload/{id}") {
            val account = bank.accounts.values.firstOrNull { a -> a.documents.any { it.id == param("id") } }
                ?: throw ApiError(404, "NOT_FOUND", "id")
            bank.log.say("document ${param("id")} of ${account.phone} uploaded (${body.size} bytes)")
            if (account.state == "REGISTRATION_ADDRESS_VERIFICATION") account.state = "REGISTRATION_KYC"
        }
        on("GET", "/api/v1/registration/upload/types") { account(); DOCUMENT_TYPES }
        on("PATCH", "/api/v1/registration/experience") {
            val account = account()
            val request = read(ExperienceRequest::class.java)
            account.experience["stock"] = request.stockExperience
            account.experience["fund"] = request.fundExperience
            account.experience["derivative"] = request.derivativeExperience
            account.experience["crypto"] = request.cryptoExperience
        }
        on("POST", "/api/v1/registration/complete") {
            val account = account()
            val missing = TERMS.map { it.first }.filter { it !in account.acceptedTerms }
            if (missing.isNotEmpty()) throw ApiError(400, "ONBOARDING_INCOMPLETE", "terms", "Terms not accepted: $missing")
            if (account.experience.isEmpty()) throw ApiError(400, "ONBOARDING_INCOMPLETE", "experience")
            if (account.state != "ACTIVE" && account.state != "REGISTRATION_ADDRESS_VERIFICATION") {
                account.state = if (account.kycState == "SUCCESS") "ACTIVE" else "REGISTRATION_IN_REVIEW"
                if (account.state == "ACTIVE") activated(account)
            }
            bank.changed()
            AccountStateRemoteModel(account.state)
        }
        on("GET", "/api/v1/country/availability") {
            COUNTRIES.map { c -> Wire.obj("name" to c.name, "countryCode" to c.countryCode,
                "availability" to if (c.countryCode in REGISTRATION_COUNTRIES) "REGULAR" else "WAITINGLIST") }
        }
        on("GET", "/api/v1/country/birthplace") { COUNTRIES }
        on("GET", "/api/v1/country/citizenship") { COUNTRIES }
        on("GET", "/api/v1/country/taxresidency") { COUNTRIES }
    }

    fun activated(account: Account) {
        account.state = "ACTIVE"
        bank.record(account, "account", "Account opened", "Welcome, ${account.firstName}", null,
            listOf("Securities account" to account.securitiesAccountNumber, "Cash account" to account.cashIban),
            documentTitle = "Account opening confirmation")
        bank.log.say("account of ${account.phone} is active")
    }

    private fun kycState(account: Account) = KycStateRemoteModel(account.kycActionId ?: "", account.kycState,
        "https://test.webid-solutions.de/", null)

    // ---- RegistrationApi.PersonalApi ----
    private fun personal() {
        on("GET", "/api/v1/registration/personal") {
            val a = account()
            PersonalDataRemoteModel(ChangeNameRemoteModel(a.firstName, a.lastName), a.email,
                ChangeAddressRemoteModel(a.street, a.houseNo, a.zip, a.city, a.country), a.birthday,
                ChangeBirthplaceRemoteModel(a.birthplace, a.birthcountry), a.usTaxResidency, a.referenceAccount,
                a.taxResidencies.keys.toList(), a.citizenships.toList(), a.phone)
        }
        on("PATCH", "/api/v1/registration/personal/name") {
            val account = account()
            val request = read(SendNameRequest::class.java)
            account.firstName = name(request.firstName, "FIRST_NAME")
            account.lastName = name(request.lastName, "LAST_NAME")
        }
        on("PATCH", "/api/v1/registration/personal/email") {
            val account = account()
            account.email = email(read(SendEmailRequest::class.java).email)
            bank.log.say("email to ${account.email}: please verify your address")
        }
        on("GET", "/api/v1/registration/personal/address/autocomplete") {
            account()
            val q = query["q"].orEmpty().trim()
            if (q.isEmpty()) emptyList() else listOf(AutocompleteAddressRemoteModel(
                Base64.getUrlEncoder().encodeToString(q.toByteArray()), q, "Germany", listOf(MatchedAddressSubstringsRemoteModel(0, q.length))))
        }
        on("GET", "/api/v1/registration/personal/address/{placeId}") {
            account()
            // "Hauptstraße 5, 10115 Berlin", or abroad "Ringstraße 1, 1010 Wien, Austria": the place id carries the text
            // that the customer typed.
            val text = try { String(Base64.getUrlDecoder().decode(param("placeId"))) } catch (e: IllegalArgumentException) {
                throw ApiError(404, "NOT_FOUND", "placeId")
            }
            val country = COUNTRIES.firstOrNull { text.endsWith(", ${it.name}") } ?: COUNTRIES.first()
            val street = text.substringBefore(',').trim()
            val place = text.removeSuffix(", ${country.name}").substringAfter(',', "").trim()
            AddressRemoteModel(street.substringBeforeLast(' ').ifEmpty { street }, street.substringAfterLast(' ', ""),
                place.substringBefore(' ', ""), place.substringAfter(' ', place), country.name, country.countryCode)
        }
        on("PATCH", "/api/v1/registration/personal/address") {
            val account = account()
            val request = read(SendAddressRequest::class.java)
            setAddress(account, request.streetAddress, request.houseNo, request.zip, request.city, request.country)
        }
        on("GET", "/api/v1/registration/personal/birthplace/autocomplete") {
            account()
            val q = query["q"].orEmpty().trim()
            CITIES.filter { q.isNotEmpty() && it.first.startsWith(q, ignoreCase = true) }.map { (city, country) ->
                AutocompleteAddressRemoteModel("$city|$country", city, country, listOf(MatchedAddressSubstringsRemoteModel(0, q.length)))
            }
        }
        on("GET", "/api/v1/registration/personal/birthplace/{placeId}") {
            account()
            val (city, country) = CITIES.firstOrNull { "${it.first}|${it.second}" == param("placeId") } ?: throw ApiError(404, "NOT_FOUND", "placeId")
            BirthplaceSearchRemoteModel(city, country)
        }
        on("PATCH", "/api/v1/registration/personal/birthplace") {
            val account = account()
            val request = read(SendBirthplaceRequest::class.java)
            if (request.birthplace.isBlank()) throw ApiError(400, "BIRTHPLACE_INVALID", "birthplace")
            if (COUNTRIES.none { it.countryCode == request.birthcountry }) throw ApiError(400, "INVALID_COUNTRY", "birthcountry")
            account.birthplace = request.birthplace
            account.birthcountry = request.birthcountry
        }
        on("PATCH", "/api/v1/registration/personal/birthday") {
            val account = account()
            val birthday = read(SendBirthdayRequest::class.java).birthday
            val date = try { java.time.LocalDate.parse(birthday) } catch (e: Exception) { throw ApiError(400, "INVALID_DATE", "birthday") }
            if (date.plusYears(18).isAfter(java.time.LocalDate.now())) throw ApiError(400, "UNDERAGE", "birthday")
            account.birthday = birthday
        }
        on("PATCH", "/api/v1/registration/personal/fatca") {
            account().usTaxResidency = read(SendFatcaRequest::class.java).usTaxResidency
        }
        on("GET", "/api/v1/registration/personal/citizenships") {
            account().citizenships.mapIndexed { i, code -> CitizenshipsRemoteModel(code, i == 0) }
        }
        on("POST", "/api/v1/registration/personal/citizenships") {
            val account = account()
            val code = read(SendCitizenshipsRequest::class.java).countryCode
            if (COUNTRIES.none { it.countryCode == code }) throw ApiError(400, "CITIZENSHIP_NOT_SUPPORTED", "countryCode")
            if (code !in account.citizenships) account.citizenships += code
        }
        on("DELETE", "/api/v1/registration/personal/citizenships/{countryCode}") {
            if (!account().citizenships.remove(param("countryCode"))) throw ApiError(404, "NOT_FOUND", "countryCode")
        }
        on("PATCH", "/api/v1/registration/personal/referenceAccount") {
            account().referenceAccount = iban(read(ReferenceAccountRequest::class.java).referenceAccount)
        }
        on("GET", "/api/v1/registration/personal/taxresidencies") { taxResidencies(account()) }
        on("POST", "/api/v1/registration/personal/taxresidencies") { addTaxResidency(account(), read(TaxResidencyRequest::class.java)) }
        on("DELETE", "/api/v1/registration/personal/taxresidencies/{countryCode}") { deleteTaxResidency(account(), param("countryCode")) }
        on("POST", "/api/v1/registration/personal/complete") {
            val account = account()
            val missing = listOf(
                "name" to account.lastName, "email" to account.email, "address" to account.street, "birthday" to account.birthday,
                "birthplace" to account.birthplace, "citizenships" to account.citizenships.joinToString(),
            ).firstOrNull { it.second.isEmpty() }
            if (missing != null) throw ApiError(400, "ONBOARDING_INCOMPLETE", missing.first)
            account.personalDataSubmitted = true
            if (account.state == "REGISTRATION_PERSONAL") account.state = "REGISTRATION_KYC"
            bank.changed()
        }
    }

    private fun taxResidencies(account: Account) =
        account.taxResidencies.entries.mapIndexed { i, (code, tin) -> TaxResidencyApiModel(code, tin, i == 0) }

    private fun addTaxResidency(account: Account, request: TaxResidencyRequest): List<TaxResidencyApiModel> {
        if (COUNTRIES.none { it.countryCode == request.countryCode }) throw ApiError(400, "INVALID_COUNTRY", "countryCode")
        if (request.tin != null && !request.tin!!.filter { !it.isWhitespace() }.matches(Regex("[0-9A-Za-z]{5,20}"))) {
            throw ApiError(400, "INVALID_TAX_ID", "tin")
        }
        account.taxResidencies[request.countryCode] = request.tin
        return taxResidencies(account)
    }

    private fun deleteTaxResidency(account: Account, countryCode: String) {
        if (countryCode !in account.taxResidencies) throw ApiError(404, "NOT_FOUND", "countryCode")
        account.taxResidencies.remove(countryCode)
    }

    private fun setAddress(account: Account, street: String, houseNo: String, zip: String, city: String, country: String) {
        if (street.isBlank()) throw ApiError(400, "STREET_INVALID", "street")
        if (houseNo.isBlank()) throw ApiError(400, "HOUSE_NO_INVALID", "houseNo")
        if (!zip.matches(Regex("[0-9A-Za-z -]{3,10}"))) throw ApiError(400, "INVALID_POSTAL_CODE", "postalCode")
        if (city.isBlank()) throw ApiError(400, "CITY_INVALID", "city")
        if (COUNTRIES.none { it.countryCode == country }) throw ApiError(400, "ADDRESS_NOT_SUPPORTED", "country")
        account.street = street
        account.houseNo = houseNo
        account.zip = zip
        account.city = city
        account.country = country
    }

    private fun name(value: String, kind: String): String {
        val name = value.trim()
        if (name.length < 2) throw ApiError(400, "${kind}_TOO_SHORT", kind.lowercase())
        if (name.length > 50) throw ApiError(400, "${kind}_TOO_LONG", kind.lowercase())
        if (name.any { it.isDigit() }) throw ApiError(400, "${kind}_INVALID", kind.lowercase())
        return name
    }

    private fun email(value: String): String {
        if (!value.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) throw ApiError(400, "EMAIL_INVALID", "email")
        return value.trim()
    }

    /** Checks an IBAN's check digits (ISO 13616: mod 97). */
    private fun iban(value: String): String {
        val iban = value.filter { !it.isWhitespace() }.uppercase()
        val valid = iban.matches(Regex("[A-Z]{2}[0-9]{2}[A-Z0-9]{10,30}")) &&
            (iban.drop(4) + iban.take(4)).map { if (it.isDigit()) "$it" else "${it - 'A' + 10}" }.joinToString("")
                .toBigInteger().mod(97.toBigInteger()) == 1.toBigInteger()
        if (!valid) throw ApiError(400, "INVALID_IBAN", "referenceAccount")
        return iban
    }

    // ---- PayoutApi, DocumentsApi, the account transfer PDF, cost transparency ----
    private fun money() {
        on("POST", "/api/v1/payout") {
            val account = account()
            val amount = read(PayoutRequest::class.java).amount
            if (account.referenceAccount.isEmpty()) throw ApiError(400, "MISSING_CASH_ACCOUNT", "referenceAccount")
            if (amount.signum() <= 0 || amount > bank.availableCash(account)) throw ApiError(400, "AMOUNT_NOT_POSSIBLE", "amount")
            val process = bank.startProcess("payout", account, account.phone)
            process.amount = amount.setScale(2, RoundingMode.HALF_UP)
            PayoutProcess(process.id, COUNTDOWN)
        }
        on("POST", "/api/v1/payout/{processId}/code") {
            val account = account()
            val process = bank.process(param("processId"), "payout", account)
            bank.confirmCode(process, read(SendCodeRequest::class.java).code)
            val amount = process.amount!!
            if (amount > bank.availableCash(account)) throw ApiError(400, "AMOUNT_NOT_POSSIBLE", "amount")
            account.cash = account.cash.subtract(amount)
            bank.processes.remove(process.id)
            bank.record(account, "payout", "Payout", "To ${account.referenceAccount}", amount.negate(),
                listOf("Amount" to Bank.money(amount), "Reference account" to account.referenceAccount))
        }
        on("POST", "/api/v1/payout/{processId}/resend") {
            bank.resend(bank.process(param("processId"), "payout", account()))
            countdown()
        }
        on("GET", "/api/v1/documents/all") {
            val account = account()
            DocumentCenterRemoteModel(account.documents.reversed().map {
                DocumentCenterDocumentRemoteModel(it.id, it.title, "${Bank.day(it.created)} ${it.description}", "application/pdf",
                    "$baseUrl/api/v1/documents/${it.id}?token=${it.token}")
            })
        }
        on("GET", "/api/v1/documents/{id}") {
            val document = bank.accounts.values.flatMap { it.documents }.firstOrNull { it.id == param("id") && it.token == query["token"] }
                ?: throw ApiError(404, "NOT_FOUND", "id")
            Raw("application/pdf", Pdf.of(document.title, document.text.lines()))
        }
        on("GET", "/api/v1/documents/terms/{id}") {
            val title = TERMS.firstOrNull { it.first == param("id") }?.second ?: "Identification terms"
            Raw("application/pdf", Pdf.of(title, listOf("Stand-in text of the $title.")))
        }
        on("GET", "/api/v1/documents/support/{id}") {
            Raw("application/pdf", Pdf.of(param("id").replace('-', ' '), listOf("Stand-in support document.")))
        }
        on("GET", "/api/v1/auth/account/transfer/securities/pdf") {
            val a = account()
            Raw("application/pdf", Pdf.of("Securities transfer", listOf("${a.firstName} ${a.lastName}",
                "${a.street} ${a.houseNo}, ${a.zip} ${a.city}", "Securities account ${a.securitiesAccountNumber}",
                "Receiving bank: Stand-in Bank")))
        }
        on("GET", "/api/v1/user/costtransparency") {
            account()
            val instrument = Market.find(query["instrumentId"].orEmpty()) ?: throw ApiError(404, "NOT_FOUND", "instrumentId")
            val size = query["size"]?.toBigDecimalOrNull() ?: BigDecimal.ONE
            val price = query["limit"]?.toBigDecimalOrNull() ?: Market.ask(instrument, System.currentTimeMillis())
            val value = price.multiply(size).setScale(2, RoundingMode.HALF_UP)
            Raw("text/html", ("<html><body><h1>Costs: ${instrument.name}</h1><p>${query["type"]} $size at ${Bank.money(price)}: " +
                "${Bank.money(value)}</p><p>Order fee: ${Bank.money(Bank.ORDER_FEE)}</p></body></html>").toByteArray())
        }
        on("GET", "/api/v1/user/savingsplancosttransparency") {
            account()
            val instrument = Market.find(query["instrumentId"].orEmpty()) ?: throw ApiError(404, "NOT_FOUND", "instrumentId")
            Raw("text/html", "<html><body><h1>Savings plan costs: ${instrument.name}</h1><p>Amount ${query["amount"]} EUR, no fee</p></body></html>".toByteArray())
        }
        on("GET", "/api/v1/iban-logo/{iban}") { Raw("image/png", Images.png(param("iban"))) }
    }

    // ---- waiting list, Fourthline, customer support ----
    private val waitingList = mutableListOf<Triple<String, String, String>>() // email, country, email token
    private val waitingTokens = mutableMapOf<String, String>() // registration token to email

    // ---- the savings vaults' SavingsVaultApi ----
    private fun savingsVaults() {
        on("GET", "/api/v1/savings-vaults/packages") { SavingsVaults.packagesOf(account()) }
        on("GET", "/api/v1/savings-vaults/packages/{packageId}") { account(); SavingsVaults.overview(SavingsVaults.vaultPackage(param("packageId"))) }
        on("GET", "/api/v1/savings-vaults/packages/{packageId}/summary") {
            account()
            val amount = query["amount"]?.toBigDecimalOrNull() ?: throw ApiError(400, "VALIDATION_ERROR", "amount")
            SavingsVaults.summary(SavingsVaults.vaultPackage(param("packageId")), amount)
        }
        on("POST", "/api/v1/savings-vaults/packages/{packageId}/vaults") {
            val account = account()
            val vaultPackage = SavingsVaults.vaultPackage(param("packageId"))
            val vault = SavingsVaults.deposit(bank, account, vaultPackage, null, Wire.parse(text)["amount"]?.asString?.toBigDecimalOrNull())
            Wire.obj("vaultId" to vault.id)
        }
        on("POST", "/api/v1/savings-vaults/{vaultId}/top-up") {
            val account = account()
            val vault = SavingsVaults.vault(account, param("vaultId"))
            SavingsVaults.deposit(bank, account, vault.vaultPackage, vault, Wire.parse(text)["amount"]?.asString?.toBigDecimalOrNull())
            Wire.obj("vaultId" to vault.id)
        }
        on("GET", "/api/v1/savings-vaults/{vaultId}") { SavingsVaults.position(SavingsVaults.vault(account(), param("vaultId"))) }
        on("GET", "/api/v1/savings-vaults/{vaultId}/sell-overview") {
            SavingsVaults.sellOverview(SavingsVaults.vault(account(), param("vaultId")), System.currentTimeMillis())
        }
        on("POST", "/api/v1/savings-vaults/{vaultId}/sell") {
            val account = account()
            SavingsVaults.sell(bank, account, SavingsVaults.vault(account, param("vaultId")))
        }
    }

    // ---- adding money: the add money flow's AddMoneyApi ----
    private fun payments() {
        on("GET", "/api/v1/payments/methods") { PaymentProvider.methods(account()) }
        on("POST", "/api/v1/payments/authorization") { PaymentProvider.authorize(bank, account(), Wire.parse(text)) }
    }

    // ---- the cards' CardsApi ----
    private fun cards() {
        on("GET", "/api/v1/cards/home") { CardIssuer.home(account().card) }
        on("POST", "/api/v1/cards/pin/validation") {
            account()
            CardIssuer.checkPin(read(PinValidationRequest::class.java).pin)
        }
        on("POST", "/api/v1/cards/pin/encryption") {
            account()
            val pin = read(CardPinApiModel::class.java).pin
            CardIssuer.checkPin(pin)
            CardEncryptPinApiModel(CardIssuer.encrypt(pin))
        }
        on("PUT", "/api/v1/cards/{cardId}/pin") { liveCard(param("cardId")).pin = CardIssuer.decrypt(Wire.parse(text)["pin"].asString, "pin") }
        on("POST", "/api/v1/cards/{cardId}/termination") {
            val card = liveCard(param("cardId"))
            val request = Wire.parse(text)
            val reason = request["reason"]?.takeUnless { it.isJsonNull }?.asString ?: throw ApiError(400, "VALIDATION_ERROR", "reason")
            card.terminationReason = reason
            card.status = CardApiModel.CardStatus.TERMINATED
        }
        on("GET", "/api/v1/cards/{cardId}/spending-limits") { CardIssuer.limits(liveCard(param("cardId"))) }
        on("PATCH", "/api/v1/cards/{cardId}/spending-limits/{limitType}/{limitWindow}") {
            val amount = Wire.parse(text)["limitAmount"]?.takeUnless { it.isJsonNull }?.asBigDecimal
            CardIssuer.setLimit(liveCard(param("cardId")), param("limitType"), param("limitWindow"), amount)
        }
        on("GET", "/api/v1/cards/{cardId}/transactions") { CardIssuer.transactions(liveCard(param("cardId"))) }
        on("GET", "/api/v1/cards/products") { Wire.obj("cardProducts" to CardIssuer.products) }
        on("POST", "/api/v1/cards") {
            val account = account()
            val current = account.card?.takeIf { it.status != CardApiModel.CardStatus.TERMINATED }
            val request = read(CreateCardRequestApiModel::class.java)
            // A virtual card can be upgraded to a physical one, which takes its place; otherwise a customer has one card.
            val upgrade = current?.product?.type == CardProductType.VIRTUAL && CardIssuer.product(request).type == CardProductType.PHYSICAL
            if (current != null && !upgrade) throw ApiError(400, "CARD_EXISTS", "")
            val issued = CardIssuer.issue(account, request)
            current?.apply { status = CardApiModel.CardStatus.TERMINATED; terminationReason = "UPGRADED" }
            account.card = issued
        }
        on("POST", "/api/v1/cards/{cardId}/replacement") {
            val card = liveCard(param("cardId"))
            val request = Wire.parse(text)
            val reason = request["replacementReason"]?.takeUnless { it.isJsonNull }?.asString ?: throw ApiError(400, "VALIDATION_ERROR", "replacementReason")
            val creation = Wire.read(request["cardCreationRequest"].toString(), CreateCardRequestApiModel::class.java)
            val replacement = CardIssuer.issue(account(), creation)
            card.status = CardApiModel.CardStatus.TERMINATED
            card.terminationReason = reason
            account().card = replacement
        }
    }

    private fun RestCall.liveCard(cardId: String): Card =
        account().card?.takeIf { it.id == cardId && it.status != CardApiModel.CardStatus.TERMINATED } ?: throw ApiError(404, "NOT_FOUND", "cardId")

    // ---- BrowseApi: the browse page, one tab of the stand-in's instruments ----
    private fun browse() {
        on("GET", "/api/v1/browse") {
            account()
            val byType = Market.instruments.groupBy { it.typeId }
            val title = { type: String -> type.replaceFirstChar { it.uppercase() } + "s" }
            val instrument = { i: Instrument ->
                Wire.obj("isin" to i.isin, "instrumentType" to i.typeId, "icon" to "", "name" to i.name, "subtitle" to i.symbol,
                    "type" to if (Market.instruments.any { it.underlying == i.isin }) "underlying" else "instrument")
            }
            val screeners = byType.map { (type, list) ->
                Wire.obj("id" to "type:$type", "instrumentType" to type, "icon" to "", "title" to title(type), "subtitle" to "${list.size} instruments")
            }
            // the top movers: every instrument, by the day's move (its price's change since the previous close), the best first
            val now = System.currentTimeMillis()
            val movers = Market.instruments.sortedByDescending { Market.price(it, now).toDouble() / Market.previousClose(it, now).toDouble() }
            Wire.obj("tabs" to listOf(Wire.obj("id" to "discover", "name" to "Discover", "isSelected" to true, "sections" to listOf(
                Wire.obj("type" to "screenerList", "id" to "screeners", "header" to Wire.obj("title" to "Screeners"),
                    "content" to Wire.obj("visibleItemsCount" to 2, "items" to screeners)),
                Wire.obj("type" to "instrumentCollection", "id" to "top-movers", "isTopMovers" to true, "header" to Wire.obj("title" to "Top movers"),
                    "content" to Wire.obj("sorting" to "performance", "visibleItemsCount" to 0, "items" to movers.map(instrument))),
                Wire.obj("type" to "instrumentList", "id" to "savable", "header" to Wire.obj("title" to "Savable funds", "instrumentType" to "fund"),
                    "content" to Wire.obj("items" to Market.instruments.filter { it.savable && it.typeId == "fund" }.map(instrument))),
                Wire.obj("type" to "watchlistCollection", "id" to "watchlists", "header" to Wire.obj("title" to "Watchlists"),
                    "content" to Wire.obj("items" to Market.watchlists.map { Wire.obj("id" to it.id, "icon" to "", "name" to it.title, "subtitle" to it.description) })),
                Wire.obj("type" to "disclaimer", "id" to "disclaimer", "text" to "Past performance is no guide to future returns."),
            ))))
        }
    }

    private fun other() {
        on("POST", "/api/v1/waitinglist/register") {
            val request = read(WaitinglistRegisterEmailRequest::class.java)
            val email = email(request.email)
            val known = waitingList.firstOrNull { it.first == email }
            val entry = known ?: Triple(email, request.country, newId()).also(waitingList::add)
            // A confirmed address is answered with its registration token (200); an unconfirmed one with no content
            // (204), which keeps the app on its confirmation screen. The confirmation email goes out with the first
            // registration (and on resend): the confirmation screen asks again every 5 s while it waits.
            val token = waitingTokens.entries.firstOrNull { it.value == email }?.key
            if (token != null) return@on WaitinglistRegistrationTokenRemoteModel(token, entry.second)
            if (known == null) bank.log.say("email to $email: confirm your place on the waiting list: lanrovo://waitinglist-verify/${entry.third}")
        }
        on("POST", "/api/v1/waitinglist/register-google") {
            val request = read(WaitinglistRegisterSocialRequest::class.java)
            // The Google token is taken as given and never checked with Google, so any string
            // registers at once and gets a registration token back. A real Google sign-in verifies
            // the token before it accepts it.
            val entry = Triple("google:${request.token}", request.country, newId()).also(waitingList::add)
            WaitinglistRegistrationTokenRemoteModel(newId().also { waitingTokens[it] = entry.first }, entry.second)
        }
        on("GET", "/api/v1/waitinglist/token") {
            val entry = waitingList.firstOrNull { it.third == query["token"] } ?: throw ApiError(400, "EMAIL_TOKEN_INVALID", "token")
            val token = waitingTokens.entries.firstOrNull { it.value == entry.first }?.key ?: newId().also { waitingTokens[it] = entry.first }
            WaitinglistRegistrationTokenRemoteModel(token, entry.second)
        }
        on("GET", "/api/v1/waitinglist/rank") {
            val email = waitingTokens[query["token"]] ?: throw ApiError(400, "REGISTRATION_TOKEN_INVALID", "token")
            val entry = waitingList.first { it.first == email }
            WaitinglistPositionRemoteModel(waitingList.indexOf(entry) + 1, "$baseUrl/waitinglist/invite/${query["token"]}",
                query["token"]!!, entry.second)
        }
        on("POST", "/api/v1/waitinglist/resend") {
            val email = read(WaitinglistResendEmailRequest::class.java).email
            val entry = waitingList.firstOrNull { it.first == email } ?: throw ApiError(404, "NOT_FOUND", "email")
            bank.log.say("email to $email: confirm your place on the waiting list: lanrovo://waitinglist-verify/${entry.third}")
        }
        on("POST", "/api/v1/waitinglist/push") {
            waitingTokens[query["token"]] ?: throw ApiError(400, "REGISTRATION_TOKEN_INVALID", "token")
            // The push token is parsed and then dropped, because nothing here stores it. A backend
            // that registers devices would keep the token so that it can notify the device later.
            read(PushTokenRequest::class.java)
        }

        on("POST", "/api/v1/registration/kyc/fourthline/start") {
            val account = account()
            if (account.kycState == "NONE") account.kycState = "ACTIVE"
            FourthlineStartApiModel(account.id, "fourthline", "127.0.0.1")
        }
        on("GET", "/api/v1/registration/kyc/fourthline/uploadurl") {
            "$baseUrl/api/v1/registration/kyc/fourthline/zip/${account().id}"
        }
        on("PUT", "/api/v1/registration/kyc/fourthline/zip/{accountId}") {
            val account = bank.accounts[param("accountId")] ?: throw ApiError(404, "NOT_FOUND", "accountId")
            bank.log.say("KYC zip of ${account.phone} received (${body.size} bytes)")
            account.kycActionId = "zip"
            account.kycUpload = body
        }
        on("POST", "/api/v1/registration/kyc/fourthline/upload/status") {
            val account = account()
            if (account.kycActionId != "zip") throw ApiError(400, "KYC_FAILED", "upload")
            // The check rests on the identification's data, the selfie and the document's pages in the upload.
            val files = ZipInputStream(account.kycUpload!!.inputStream()).use { zip -> generateSequence { zip.nextEntry?.name }.toList() }
            // The result rests on the zip's entry names alone: SUCCESS needs kyc.xml, selfie.jpg
            // and at least one entry starting with document_, and no entry's content is ever read.
            // The provider's own check examines the selfie and the document pictures themselves.
            account.kycState = if ("kyc.xml" in files && "selfie.jpg" in files && files.any { it.startsWith("document_") }) "SUCCESS" else "FAILED"
            bank.log.say("KYC of ${account.phone} checked ($text, $files): ${account.kycState}")
        }
        on("GET", "/api/v1/registration/kyc/fourthline/supported/documents") {
            account()
            COUNTRIES.map { SupportedDocumentApiModel(it.countryCode, listOf(SupportedDocumentApiModel.DocumentTypeApiModel.PASSPORT,
                SupportedDocumentApiModel.DocumentTypeApiModel.ID_CARD)) }
        }
        on("GET", "/api/v1/registration/kyc/fourthline/mifid/citizenships") {
            account()
            MIFID_IDENTIFIERS.map { (country, pattern) -> MifidCitizenshipApiModel(country, pattern) }
        }
        on("POST", "/api/v1/registration/kyc/fourthline/mifid") {
            val account = account()
            val mifid = read(MifidApiModel::class.java)
            val pattern = MIFID_IDENTIFIERS[mifid.issuingCountry] ?: throw ApiError(400, "MIFID_NOT_REQUIRED", "issuingCountry")
            if (!Regex(pattern).matches(mifid.mifid)) throw ApiError(400, "MIFID_INVALID", "mifid")
            account.mifids[mifid.issuingCountry] = mifid.mifid
        }
        on("GET", "/api/v1/registration/kyc/fourthline/status") {
            val account = account()
            FourthlineStatusApiModel(account.id, when (account.kycState) {
                "SUCCESS" -> FourthlineStatusApiModel.FourthlineState.SUCCESS
                "FAILED" -> FourthlineStatusApiModel.FourthlineState.FAILED
                else -> FourthlineStatusApiModel.FourthlineState.ACTIVE
            }, null)
        }

        // The signature asks for the identification first; consent (start) sends the code by SMS, the code signs.
        on("GET", "/api/v1/kyc/fourthline/qes/status") {
            val account = account()
            val state = if (account.kycState == "SUCCESS") account.qesState else "kyc_required"
            FourthlineQesStatusApiModel(
                FourthlineQesStatusApiModel.Status.valueOf(state.uppercase()),
                listOf(FourthlineQesStatusApiModel.DocumentToSign("Account agreement", "$baseUrl/documents/qes/${account.id}/agreement.pdf")),
                FourthlineQesStatusApiModel.FourthlineLegalDocuments(
                    FourthlineQesStatusApiModel.FourthlineLegalDocument("$baseUrl/documents/qes/terms.pdf"),
                    FourthlineQesStatusApiModel.FourthlineLegalDocument("$baseUrl/documents/qes/privacy.pdf"),
                ),
            )
        }
        on("POST", "/api/v1/kyc/fourthline/qes/start") {
            val account = account()
            val device = read(FourthlineQesStartRequestApiModel::class.java).deviceMetadata
            if (account.kycState != "SUCCESS" || account.qesState !in listOf("new", "user_consent_required")) throw ApiError(400, "QES_NOT_STARTABLE", "status")
            account.qesOtp = digits(6)
            account.qesState = "confirmation_required"
            bank.log.say("SMS to ${account.phone}: your signature code is ${account.qesOtp} (${device.device}, ${device.region})")
            FourthlineQesStartApiModel(true)
        }
        on("POST", "/api/v1/kyc/fourthline/qes/confirm") {
            val account = account()
            if (account.qesState != "confirmation_required" || read(FourthlineQesConfirmRequestApiModel::class.java).otp != account.qesOtp) {
                throw ApiError(400, "OTP_INVALID", "otp")
            }
            account.qesState = "signed"
        }
        on("PUT", "/api/v1/kyc/fourthline/qes/selfie") {
            val account = account()
            if (account.qesState != "selfie_required" || body.isEmpty()) throw ApiError(400, "QES_SELFIE_REFUSED", "selfie")
            bank.log.say("QES selfie of ${account.phone} received (${body.size} bytes)")
            account.qesState = "user_consent_required"
        }

        on("GET", "/api/v1/helpcenter/categories") {
            Wire.obj("type" to "list", "header" to "How can we help?", "subHeader" to "Jurisdiction ${query["jurisdiction"]}",
                "items" to listOf(
                    Wire.obj("title" to "Account and security", "action" to Wire.obj("type" to "articles", "categorization" to "account", "tags" to listOf("account"), "priority" to 1)),
                    Wire.obj("title" to "Trading", "action" to Wire.obj("type" to "articles", "categorization" to "trading", "tags" to listOf("trading"), "priority" to 2)),
                    Wire.obj("title" to "Contact us", "action" to Wire.obj("type" to "contact", "categorization" to "contact")),
                ))
        }
        on("GET", "/api/v2/helpcenter/articles") {
            val category = query["category"].orEmpty()
            listOf(Wire.obj("id" to 1, "helpcenterarticles" to ARTICLES.filter { it.first == category }.mapIndexed { i, (_, q, a) ->
                Wire.obj("id" to i + 1, "question" to q, "answer" to a, "DE" to true, "AT" to true)
            }))
        }
        on("POST", "/api/v1/support/ticket") {
            // The ticket's body is used only for its size, so its content is not kept anywhere. A
            // support backend would store the ticket for a reply.
            bank.log.say("support ticket received (${body.size} bytes, ${headers["Content-Type"]})")
        }
    }

    companion object {
        const val COUNTDOWN = 30
        const val BIC = "STANDEFF"
        val OPEN_CHANGE_REQUESTS = setOf("CREATED", "READY_FOR_REVIEW", "UNDER_REVIEW")
        val EXEMPTION_MAXIMUM: BigDecimal = BigDecimal("1000.00")

        val TERMS = listOf("customerAgreement" to "Customer agreement", "privacyPolicy" to "Privacy policy",
            "priceList" to "Price list")

        val REGISTRATION_COUNTRIES = setOf("DE", "AT")

        /**
         * The citizenships whose customers give a national client identifier for MiFID reporting, with its form: Italy's
         * fiscal code, Spain's tax number, Poland's PESEL.
         */
        val MIFID_IDENTIFIERS = linkedMapOf(
            "IT" to "[A-Z]{6}[0-9]{2}[A-Z][0-9]{2}[A-Z][0-9]{3}[A-Z]",
            "ES" to "[0-9]{8}[A-Z]",
            "PL" to "[0-9]{11}",
        )

        /** What the bank pays the inviting customer, and the invited one, once the friend has opened an account. */
        val REFERRAL_REWARD = BigDecimal("15.00")

        val COUNTRIES = listOf(
            CountryRemoteModel("Germany", "DE", "+49", false, true),
            CountryRemoteModel("Austria", "AT", "+43", false, true),
            CountryRemoteModel("France", "FR", "+33", false, true),
            CountryRemoteModel("Italy", "IT", "+39", false, true),
            CountryRemoteModel("Spain", "ES", "+34", false, true),
            CountryRemoteModel("Netherlands", "NL", "+31", false, true),
            CountryRemoteModel("Switzerland", "CH", "+41", false, false),
            CountryRemoteModel("United Kingdom", "GB", "+44", false, false),
            CountryRemoteModel("United States", "US", "+1", true, false),
        )

        val CITIES = listOf("Berlin" to "DE", "Bremen" to "DE", "Hamburg" to "DE", "München" to "DE", "Köln" to "DE",
            "Wien" to "AT", "Graz" to "AT", "Paris" to "FR", "Madrid" to "ES", "Rom" to "IT", "Amsterdam" to "NL")

        val DOCUMENT_TYPES = listOf(
            AddressVerificationDocumentTypeRemoteModel("utilityBill", "Utility bill", true, 90 * 86_400),
            AddressVerificationDocumentTypeRemoteModel("bankStatement", "Bank statement", true, 90 * 86_400),
            AddressVerificationDocumentTypeRemoteModel("registrationCertificate", "Registration certificate", false, 365 * 86_400),
        )

        val ARTICLES = listOf(
            Triple("account", "How do I reset my PIN?", "Tap 'Forgot PIN' on the login screen and follow the steps."),
            Triple("account", "How do I change my phone number?", "Open Settings, then Mobile number; you need your PUK."),
            Triple("trading", "When are orders executed?", "Market orders at once, limit orders when the price reaches the limit."),
        )

        fun blockerState(recommended: String, deprecated: String) = BlockerStateRemoteModel(
            recommendedVersion = BlockerVersionsRemoteModel(recommended, recommended),
            deprecatedVersion = BlockerVersionsRemoteModel(deprecated, deprecated),
        )
    }
}
