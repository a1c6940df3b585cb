package de.lanrovo.kyc.fourthline.v2.impl.api

import de.lanrovo.kyc.fourthline.v2.impl.api.qes.FourthlineQesConfirmRequestApiModel
import de.lanrovo.kyc.fourthline.v2.impl.api.qes.FourthlineQesStartApiModel
import de.lanrovo.kyc.fourthline.v2.impl.api.qes.FourthlineQesStartRequestApiModel
import de.lanrovo.kyc.fourthline.v2.impl.api.qes.FourthlineQesStatusApiModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * The customer's qualified electronic signature (QES) at Fourthline: its status, its start (the customer consents to
 * the documents to sign), its confirmation with the code sent by SMS, and a new selfie where the signature asks for one.
 */
interface FourthlineQesApi {
    @GET("/api/v1/kyc/fourthline/qes/status")
    fun status(): Single<FourthlineQesStatusApiModel>

    @POST("/api/v1/kyc/fourthline/qes/start")
    fun start(@Body request: FourthlineQesStartRequestApiModel): Single<FourthlineQesStartApiModel>

    @POST("/api/v1/kyc/fourthline/qes/confirm")
    fun confirm(@Body request: FourthlineQesConfirmRequestApiModel): Completable

    @PUT("/api/v1/kyc/fourthline/qes/selfie")
    fun uploadSelfie(@Body selfie: RequestBody): Completable
}
