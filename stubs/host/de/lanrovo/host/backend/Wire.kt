// Backend stand-in (host side, see BackendStandIn): the wire format. Requests are read into the app's own request
// classes and answers written from the app's own response classes, with the app's Gson adapters
// (RemoteApiModule.provideTypeAdapters) plus writers for the types the app only reads (actions, dates). Session and
// refresh tokens are JWTs signed by the stand-in (HMAC-SHA256), which later calls must carry.
package de.lanrovo.host.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import de.lanrovo.common.feature.models.timeline.AttributeAction
import de.lanrovo.remote.di.RemoteApiModule
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object Wire {
    val gson: Gson = RemoteApiModule().let { it.provideGson(it.provideTypeAdapters()) }.newBuilder()
        .serializeNulls()
        .registerTypeHierarchyAdapter(AttributeAction::class.java, JsonSerializer<AttributeAction> { action, _, context ->
            when (action) {
                is AttributeAction.InstrumentDetail -> action("instrumentDetail", action.id)
                is AttributeAction.TimelineDetail -> action("timelineDetail", action.id)
                is AttributeAction.DeleteOrder -> action("deleteOrder", action.id)
                is AttributeAction.DeleteSavingsPlan -> action("deleteSavingsPlan", action.id)
                is AttributeAction.EditSavingsPlan -> action("editSavingsPlan", null).apply { add("payload", context.serialize(action.savingsPlan)) }
                is AttributeAction.PdfModal -> action("pdfModal", action.url)
                is AttributeAction.BrowserModal -> action("browserModal", action.url)
                is AttributeAction.AuthenticatedBrowserModal -> action("authenticatedBrowserModal", action.url)
                is AttributeAction.ResendVerificationEmail -> action("resendVerificationEmail", null)
                is AttributeAction.OrderDetail -> action("orderDetail", null)
                is AttributeAction.Search -> action("search", null)
                is AttributeAction.CashManager -> action("cashManager", null)
                else -> action("unknown", null)
            }
        })
        .registerTypeAdapter(LocalDate::class.java, JsonSerializer<LocalDate> { date, _, _ -> JsonPrimitive(date.toString()) })
        .registerTypeAdapter(LocalDateTime::class.java, JsonSerializer<LocalDateTime> { time, _, _ ->
            JsonPrimitive(time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())
        })
        .create()

    private fun action(type: String, payload: String?) = JsonObject().apply {
        addProperty("type", type)
        if (payload != null) addProperty("payload", payload)
    }

    fun json(value: Any?): String = gson.toJson(value)

    fun tree(value: Any?): JsonElement = gson.toJsonTree(value)

    fun parse(text: String): JsonObject =
        try {
            JsonParser.parseString(text).asJsonObject
        } catch (e: Exception) {
            throw ApiError(400, "JSON_PARSE_ERROR", "", e.message)
        }

    fun <T> read(text: String, type: Class<T>): T =
        try {
            gson.fromJson(text, type) ?: throw ApiError(400, "JSON_PARSE_ERROR")
        } catch (e: ApiError) {
            throw e
        } catch (e: Exception) {
            throw ApiError(400, "JSON_PARSE_ERROR", "", e.message)
        }

    /** The app's error list (ResponseError.BackendErrorList). */
    fun errors(error: ApiError): String = JsonObject().apply {
        add("errors", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("errorCode", error.code)
                addProperty("errorField", error.field)
                addProperty("errorMessage", error.message)
            })
        })
    }.toString()

    fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
        for ((key, value) in pairs) add(key, if (value is JsonElement) value else tree(value))
    }
}

/** JWTs as the app reads them (auth0's decoder: "exp" in seconds); signed so that the stand-in can check them. */
object Tokens {
    private val secret = ByteArray(32).also { SecureRandom().nextBytes(it) }
    private val encoder = Base64.getUrlEncoder().withoutPadding()

    /** How long a session token lasts; a test shortens it to see the app renew its session. */
    @Volatile var sessionSeconds = 600L
    const val REFRESH_SECONDS = 30 * 86_400L

    fun issue(accountId: String, kind: String, seconds: Long): String {
        val now = System.currentTimeMillis() / 1000
        val header = encoder.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val claims = encoder.encodeToString(
            Wire.obj("sub" to accountId, "typ" to kind, "iat" to now, "exp" to now + seconds, "jti" to newId()).toString()
                .toByteArray()
        )
        return "$header.$claims.${sign("$header.$claims")}"
    }

    /** The account id of a valid, unexpired token of [kind], or null. */
    fun verify(token: String?, kind: String): String? {
        val parts = token?.split('.') ?: return null
        if (parts.size != 3 || sign("${parts[0]}.${parts[1]}") != parts[2]) return null
        val claims = JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).asJsonObject
        if (claims["typ"].asString != kind || claims["exp"].asLong < System.currentTimeMillis() / 1000) return null
        return claims["sub"].asString
    }

    private fun sign(data: String): String =
        encoder.encodeToString(Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }.doFinal(data.toByteArray()))
}
