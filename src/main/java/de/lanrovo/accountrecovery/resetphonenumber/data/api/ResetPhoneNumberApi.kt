/*
 * Retrofit interface whose methods are all POSTs; every call but start fills the {processId} path
 * segment with the id that start's answer supplies. ResetPhoneNumberRepository passes sendPuk's
 * token into setNewNumber and calls setNewNumberAfterKyc when it holds no token, and both answers
 * carry the countdown it reads. validateCode then confirms the texted code, and resendCode gives a
 * fresh countdown.
 */
package de.lanrovo.accountrecovery.resetphonenumber.data.api

import de.lanrovo.accountrecovery.resetphonenumber.data.api.model.kyc.ResetPhoneNumberKycStartRequest
import de.lanrovo.accountrecovery.resetphonenumber.data.api.model.kyc.SmsCountDownApiModel
import de.lanrovo.accountrecovery.resetphonenumber.data.api.model.puk.ResetPhoneCountdownApiModel
import de.lanrovo.accountrecovery.resetphonenumber.data.api.model.puk.ResetPhoneValidateCodeRequest
import de.lanrovo.accountrecovery.resetphonenumber.data.api.model.puk.SendPukRequest
import de.lanrovo.accountrecovery.resetphonenumber.data.api.model.puk.SetNewNumberRequest
import de.lanrovo.accountrecovery.resetphonenumber.data.api.model.puk.StartResetPhoneNumberApiModel
import de.lanrovo.accountrecovery.resetphonenumber.data.api.model.puk.StartResetPhoneNumberRequest
import de.lanrovo.accountrecovery.resetphonenumber.domain.model.ResetPhoneNumberToken
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The reset of a lost phone number: started for the new installation, authorised by the PUK (or
 * an identity check), then the new number is set and confirmed by the code texted to it.
 */
internal interface ResetPhoneNumberApi {

    /**
     * The only call without a process id; its answer supplies the id and whether a PUK is
     * required.
     */
    @POST("/api/v2/auth/account/reset/mobile")
    fun start(@Body request: StartResetPhoneNumberRequest): Single<StartResetPhoneNumberApiModel>

    /**
     * Answers with the token that setNewNumber's request carries.
     */
    @POST("/api/v2/auth/account/reset/mobile/{processId}/puk")
    fun sendPuk(@Path("processId") processId: String, @Body request: SendPukRequest): Single<ResetPhoneNumberToken>

    @POST("/api/v2/auth/account/reset/mobile/{processId}/number")
    fun setNewNumber(@Path("processId") processId: String, @Body request: SetNewNumberRequest): Single<ResetPhoneCountdownApiModel>

    /**
     * Used instead of setNewNumber when there is no PUK token; the answer type differs, but the
     * repository reads the countdown from both the same way.
     */
    @POST("/api/v2/auth/account/reset/mobile/{processId}/kyc/number")
    fun setNewNumberAfterKyc(@Path("processId") processId: String, @Body request: ResetPhoneNumberKycStartRequest): Single<SmsCountDownApiModel>

    /**
     * Completable: success is only the absence of an error, so a wrong code surfaces as an HTTP
     * error from the Rx adapter.
     */
    @POST("/api/v2/auth/account/reset/mobile/{processId}/code")
    fun validateCode(@Path("processId") processId: String, @Body request: ResetPhoneValidateCodeRequest): Completable

    /**
     * Takes no body; it answers with a new countdown.
     */
    @POST("/api/v2/auth/account/reset/mobile/{processId}/resend")
    fun resendCode(@Path("processId") processId: String): Single<SmsCountDownApiModel>
}
