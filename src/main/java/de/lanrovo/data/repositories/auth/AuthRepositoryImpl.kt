/*
 * Adapts AuthDataSource calls for registration, SMS code and PIN checks, and account deletion into
 * domain types. sendCode and deleteAccount pass straight through, resendCode and sendPin map
 * payloads with mapper extensions, and only createAccount inspects the raw Retrofit response. A
 * failed createAccount is turned into a BackendErrorException by parsing the error body with
 * PayloadConverter, falling back to a plain Throwable.
 */
package de.lanrovo.data.repositories.auth

import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException

import de.lanrovo.common.feature.domain.error.BackendErrorException
import de.lanrovo.common.feature.domain.error.ResponseError
import de.lanrovo.data.converters.PayloadConverter
import de.lanrovo.data.datasources.auth.AuthDataSource
import de.lanrovo.data.mapper.mapToAuthTokens
import de.lanrovo.data.mapper.mapToCountdown
import de.lanrovo.data.models.HttpResponse
import de.lanrovo.domain.model.auth.AuthTokens
import de.lanrovo.domain.model.auth.UserAccount
import de.lanrovo.domain.model.user.Countdown
import de.lanrovo.domain.repository.auth.AuthRepository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.Response

import timber.log.Timber

@Singleton
class AuthRepositoryImpl @Inject constructor(
    private val authDataSource: AuthDataSource,
    private val payloadConverter: PayloadConverter
) : AuthRepository {

    override fun createAccount(
        phoneNumber: String,
        deviceKey: String,
        referralCode: String?,
        jurisdiction: String,
        campaignId: String?
    ): Single<Optional<UserAccount>> =
        authDataSource.createAccount(phoneNumber, deviceKey, referralCode, jurisdiction, campaignId)
            .flatMap { response ->
                if (response.isSuccessful) {
                    // A successful response with no body becomes an empty Optional, not an error.
                    Single.just(response.body()?.let { UserAccount(it.registrationId, it.countdownInSeconds) }.toOptional())
                } else {
                    // Non-2xx responses become an error Single, so subscribers see them in
                    // onError.
                    Single.error(getError(response, payloadConverter))
                }
            }

    override fun sendCode(registrationId: String, validationCode: String): Completable =
        authDataSource.sendCode(registrationId, validationCode)

    override fun resendCode(registrationId: String): Single<Countdown> =
        authDataSource.resendCode(registrationId).map(HttpResponse.Countdown::mapToCountdown)

    override fun sendPin(registrationId: String, pin: String, pinToken: String?): Single<AuthTokens> =
        authDataSource.sendPin(registrationId, pin, pinToken).map(HttpResponse.Tokens::mapToAuthTokens)

    override fun deleteAccount(): Completable = authDataSource.deleteAccount()

    /**
     * Builds the error for a failed createAccount. The payloadConverter parameter receives the
     * same instance as the class field.
     */
    private fun getError(originalResponse: Response<HttpResponse.UserAccount>, payloadConverter: PayloadConverter): Throwable {
        val errorBodyText = originalResponse.errorBody()?.string().orEmpty()
        if (errorBodyText.isNotEmpty()) {
            try {
                val responseError = payloadConverter.convert(
                    errorBodyText,
                    ResponseError.BackendErrorList::class.java
                )
                // Only the first backend error is kept. If the list is missing or empty,
                // ResponseError.unknownError is used and still paired with the HTTP code; for
                // example, an empty list on a 400 response gives unknownError with httpCode 400.
                val firstBackEndError: ResponseError.BackendError = responseError?.errors?.getOrNull(0) ?: ResponseError.unknownError
                return BackendErrorException(backendError = firstBackEndError, httpCode = originalResponse.code())
            } catch (e: JsonSyntaxException) {
                // Parse failures are only logged, and control then falls through to the plain
                // Throwable below.
                Timber.e(e, "Could not parse json")
            } catch (e: JsonParseException) {
                Timber.e(e, "Could not parse json")
            }
        }
        // Reached when the body is empty or unparseable. The message is the raw body text, or
        // empty when there was no body.
        return Throwable(errorBodyText)
    }
}
