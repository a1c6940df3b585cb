package de.lanrovo.profile.otherservices.data

import de.lanrovo.profile.otherservices.data.remote.request.CloseAccountRequest
import de.lanrovo.profile.otherservices.data.remote.request.EnterShareRegisterRequest
import de.lanrovo.profile.otherservices.data.remote.response.AccountClosureResponse
import de.lanrovo.profile.otherservices.data.remote.response.EnterShareRegisterResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Account closure (started, then requested with a reason once its conditions are met) and the
 * registration of shares in the customer's name.
 */
interface OtherServicesApi {

    /**
     * The customer's account closures, latest first; empty when none was started.
     */
    @GET("/api/v2/auth/account/closures")
    fun getAccountClosures(): Single<List<AccountClosureResponse>>

    @POST("/api/v2/auth/account/closures")
    fun closeAccount(@Body request: CloseAccountRequest): Single<AccountClosureResponse>

    @GET("/api/v2/auth/account/share-register")
    fun getShareRegister(): Single<EnterShareRegisterResponse>

    @PUT("/api/v2/auth/account/share-register")
    fun setShareRegister(@Body request: EnterShareRegisterRequest): Single<EnterShareRegisterResponse>
}
