package de.lanrovo.profile.personaldata.data.api

import de.lanrovo.profile.personaldata.data.model.ChangeRequestApiModel
import de.lanrovo.profile.personaldata.data.model.ChangeRequestLatestApiModel
import de.lanrovo.profile.personaldata.data.model.ChangeRequestResponseApiModel
import de.lanrovo.profile.personaldata.data.model.Content
import de.lanrovo.profile.personaldata.data.model.IbanInfoResponseApiModel
import de.lanrovo.profile.personaldata.data.model.LatestPukApiModel
import de.lanrovo.profile.personaldata.data.model.PersonalDataApiModel
import de.lanrovo.profile.personaldata.data.model.SetChangeRequestStateApiModel
import de.lanrovo.profile.personaldata.data.model.TRIbanInfoResponseApiModel
import de.lanrovo.profile.personaldata.domain.model.ChangeRequestType
import de.lanrovo.remote.models.response.ChangeProcessRemoteModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The customer's personal data and the change requests that change it (name and citizenship are
 * changed by request, with documents that the backend reviews), the PUK letter, the reference
 * account and the customer's own cash account.
 */
interface PersonalDataApi {

    @GET("/api/v2/auth/account/personal-data")
    fun getPersonalData(): Single<PersonalDataApiModel>

    @POST("/api/v2/auth/account/change-requests")
    fun createChangeRequest(@Body request: ChangeRequestApiModel<Content>): Single<ChangeRequestResponseApiModel>

    /**
     * The change requests of a type, latest first; empty when there is none.
     */
    @GET("/api/v2/auth/account/change-requests")
    fun getChangeRequests(@Query("type") type: ChangeRequestType): Single<List<ChangeRequestLatestApiModel>>

    @PATCH("/api/v2/auth/account/change-requests/{id}")
    fun setChangeRequestState(@Path("id") id: String, @Body state: SetChangeRequestStateApiModel): Completable

    /**
     * Starts a phone number change on a session unlocked with the PIN; the change then goes on as
     * one started with the PUK.
     */
    @POST("/api/v2/auth/account/change/mobile")
    fun startMobileNumberChange(): Single<ChangeProcessRemoteModel>

    @GET("/api/v2/auth/account/puk")
    fun getLatestPuk(): Single<LatestPukApiModel>

    /**
     * Sends a new PUK letter to the customer's address.
     */
    @POST("/api/v2/auth/account/puk")
    fun requestPuk(): Single<LatestPukApiModel>

    @GET("/api/v2/auth/account/reference-account")
    fun getReferenceAccount(): Single<IbanInfoResponseApiModel>

    @GET("/api/v2/auth/account/cash-accounts")
    fun getCashAccounts(): Single<TRIbanInfoResponseApiModel>
}
