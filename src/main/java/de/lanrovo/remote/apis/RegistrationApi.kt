/*
 * Declares the Retrofit endpoints of the registration flow as RxJava 3 types: Single calls parse
 * the response body into the named model, and Completable calls only signal success or failure.
 * Retrofit creates the requests lazily, so each subscription sends a new HTTP request and nothing
 * is sent without a subscriber. The outer interface covers terms, KYC, document upload, experience
 * and completion. The nested PersonalApi covers the personal-data steps: email, address and
 * birthplace search and selection, birthday, FATCA, name, citizenships, reference account and tax
 * residencies. All paths start with a slash, so Retrofit resolves them against the host root and
 * drops any path in the base URL.
 */
package de.lanrovo.remote.apis

import de.lanrovo.common.feature.settings.api.models.api.TaxResidencyApiModel
import de.lanrovo.remote.models.request.AcceptedTermsRequest
import de.lanrovo.remote.models.request.CustomerDocumentRequest
import de.lanrovo.remote.models.request.ExperienceRequest
import de.lanrovo.remote.models.request.ReferenceAccountRequest
import de.lanrovo.remote.models.request.SendAddressRequest
import de.lanrovo.remote.models.request.SendBirthdayRequest
import de.lanrovo.remote.models.request.SendBirthplaceRequest
import de.lanrovo.remote.models.request.SendCitizenshipsRequest
import de.lanrovo.remote.models.request.SendEmailRequest
import de.lanrovo.remote.models.request.SendFatcaRequest
import de.lanrovo.remote.models.request.SendNameRequest
import de.lanrovo.remote.models.request.TaxResidencyRequest
import de.lanrovo.remote.models.response.AccountStateRemoteModel
import de.lanrovo.remote.models.response.AddressRemoteModel
import de.lanrovo.remote.models.response.AddressVerificationDocumentTypeRemoteModel
import de.lanrovo.remote.models.response.AutocompleteAddressRemoteModel
import de.lanrovo.remote.models.response.BirthplaceSearchRemoteModel
import de.lanrovo.remote.models.response.CitizenshipsRemoteModel
import de.lanrovo.remote.models.response.DocumentUploadUrlRemoteModel
import de.lanrovo.remote.models.response.KycStateRemoteModel
import de.lanrovo.remote.models.response.KycVerificationApiModel
import de.lanrovo.remote.models.response.PersonalDataRemoteModel
import de.lanrovo.remote.models.response.TermsRemoteModel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RegistrationApi {

    @GET("/api/v1/registration/terms/")
    fun getTerms() : Single<List<TermsRemoteModel>>

    /**
     * The request is serialized by the Retrofit body converter, and any response body is discarded
     * because the return type is Completable.
     */
    @POST("/api/v1/registration/terms/accept")
    fun sendTerms(@Body request: AcceptedTermsRequest) : Completable

    @GET("/api/v1/registration/kyc/status")
    fun getKycState() : Single<KycStateRemoteModel>

    @GET("/api/v1/registration/kyc/verification")
    fun getKycVerification() : Single<KycVerificationApiModel>

    /**
     * Unlike the other registration POSTs that carry a body, this one parses the reply into
     * DocumentUploadUrlRemoteModel instead of discarding it.
     */
    @POST("/api/v1/registration/upload")
    fun sendCustomerDocument(@Body request: CustomerDocumentRequest) : Single<DocumentUploadUrlRemoteModel>

    @GET("/api/v1/registration/upload/types")
    fun getDocumentTypes() : Single<List<AddressVerificationDocumentTypeRemoteModel>>

    @PATCH("/api/v1/registration/experience/")
    fun sendExperience(@Body request: ExperienceRequest) : Completable

    /**
     * Sends no body; the reply is parsed as the resulting account state.
     */
    @POST("/api/v1/registration/complete/")
    fun sendCompleteRegistration() : Single<AccountStateRemoteModel>

    /**
     * Sends no body and returns the same KycStateRemoteModel type as getKycState, so callers can
     * handle both results the same way.
     */
    @POST("/api/v1/registration/kyc/start")
    fun startKycProcess() : Single<KycStateRemoteModel>


    /**
     * A Kotlin nested interface has no tie to an instance of the outer one, so Retrofit must
     * create a separate implementation for it; creating RegistrationApi does not implement these
     * methods.
     */
    interface PersonalApi {

        @GET("/api/v1/registration/personal")
        fun getPersonalData() : Single<PersonalDataRemoteModel>

        @PATCH("/api/v1/registration/personal/email/")
        fun sendEmail(@Body request: SendEmailRequest) : Completable

        // The query string is sent as the URL-encoded q parameter; a blank query is still sent as
        // is.
        @GET("/api/v1/registration/personal/address/autocomplete")
        fun searchAutocompleteAddress(@Query("q") query: String): Single<List<AutocompleteAddressRemoteModel>>

        // placeId is URL-encoded into the path segment, so a slash in it is escaped and cannot add
        // another segment.
        @GET("/api/v1/registration/personal/address/{placeId}")
        fun getAddressById(@Path("placeId") placeId: String): Single<AddressRemoteModel>

        @PATCH("/api/v1/registration/personal/address/")
        fun sendAddress(@Body request: SendAddressRequest): Completable

        // Returns the same list type as the address search, but the lookup by id below answers
        // with BirthplaceSearchRemoteModel instead of AddressRemoteModel.
        @GET("/api/v1/registration/personal/birthplace/autocomplete")
        fun searchBirthplace(@Query("q") query: String): Single<List<AutocompleteAddressRemoteModel>>

        @GET("/api/v1/registration/personal/birthplace/{placeId}")
        fun getBirthplaceById(@Path("placeId") placeId: String): Single<BirthplaceSearchRemoteModel>

        @PATCH("/api/v1/registration/personal/birthplace/")
        fun sendBirthplace(@Body request: SendBirthplaceRequest): Completable

        @PATCH("/api/v1/registration/personal/birthday/")
        fun sendBirthday(@Body request: SendBirthdayRequest): Completable

        @PATCH("/api/v1/registration/personal/fatca/")
        fun sendFatca(@Body request: SendFatcaRequest): Completable

        @GET("/api/v1/registration/personal/citizenships/")
        fun getCitizenships(): Single<List<CitizenshipsRemoteModel>>

        @POST("/api/v1/registration/personal/complete")
        fun submitPersonalData(): Completable

        @PATCH("/api/v1/registration/personal/name/")
        fun sendName(@Body request: SendNameRequest): Completable

        // countryCode fills the path, while sendCitizenship sends the new entry in a body; neither
        // returns the updated list.
        @DELETE("/api/v1/registration/personal/citizenships/{countryCode}")
        fun deleteCitizenship(@Path("countryCode") countryCode: String): Completable

        @POST("/api/v1/registration/personal/citizenships/")
        fun sendCitizenship(@Body request: SendCitizenshipsRequest): Completable

        @PATCH("/api/v1/registration/personal/referenceAccount/")
        fun sendReferenceAccount(@Body request: ReferenceAccountRequest): Completable

        @GET("/api/v1/registration/personal/taxresidencies/")
        fun getTaxResidencies(): Single<List<TaxResidencyApiModel>>

        // Adding answers with a list of tax residencies, but deleting only completes, so a caller
        // that needs the list after a delete must call getTaxResidencies again.
        @POST("/api/v1/registration/personal/taxresidencies/")
        fun addTaxResidency(@Body request: TaxResidencyRequest): Single<List<TaxResidencyApiModel>>

        @DELETE("/api/v1/registration/personal/taxresidencies/{countryCode}")
        fun deleteTaxResidency(@Path("countryCode") countryCode: String): Completable

    }
}
