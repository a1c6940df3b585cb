/*
 * Retrofit calls for a login review, each addressed by the review's token in the path. One call
 * fetches the attempt's details, one approves it with no body, and one reports it and returns a
 * result model.
 */
package de.lanrovo.loginreview.data

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * A login from an unknown device, which the customer confirms or reports.
 */
interface LoginReviewApi {

    @GET("/api/v2/auth/login-review/{token}")
    fun getLoginAttempt(@Path("token") token: String): Single<LoginAttemptDetailsApiModel>

    @POST("/api/v2/auth/login-review/{token}/approve")
    fun approve(@Path("token") token: String): Completable

    /**
     * The returned model is discarded by LoginReviewViewModel, which keeps only the call's success
     * or failure.
     */
    @POST("/api/v2/auth/login-review/{token}/report")
    fun report(@Path("token") token: String): Single<LoginReportedApiModel>
}
