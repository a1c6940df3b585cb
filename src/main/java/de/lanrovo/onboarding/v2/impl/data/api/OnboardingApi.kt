package de.lanrovo.onboarding.v2.impl.data.api

import androidx.annotation.Keep
import de.lanrovo.onboarding.v2.impl.api.question.model.RegistrationQuestionResultApiModel
import de.lanrovo.onboarding.v2.impl.experience.domain.ExperienceLevelSelection
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The registration steps of the newer onboarding screens.
 */
interface OnboardingApi {

    /**
     * The country the customer lives in; the answer lists the account types open to them there.
     */
    @POST("/api/v2/registration/{registrationId}/residence")
    fun sendCountryOfResidence(
        @Path("registrationId") registrationId: String,
        @Body request: CountryOfResidenceRequest,
    ): Single<CountryOfResidenceResponse>

    @POST("/api/v2/registration/questions/answers")
    fun sendQuestionAnswers(@Body answers: List<RegistrationQuestionResultApiModel>): Completable

    @POST("/api/v2/registration/experience")
    fun sendExperience(@Body selection: ExperienceLevelSelection): Completable

    @Keep
    data class CountryOfResidenceRequest(val countryCode: String)

    @Keep
    data class CountryOfResidenceResponse(val accountTypes: List<String>)
}
