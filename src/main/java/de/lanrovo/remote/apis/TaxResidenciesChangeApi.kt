/*
 * Lists, adds and deletes tax residencies under the account change path, using the same request
 * and response types as the registration PersonalApi calls.
 */
package de.lanrovo.remote.apis

import de.lanrovo.common.feature.settings.api.models.api.TaxResidencyApiModel
import de.lanrovo.remote.models.request.TaxResidencyRequest

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface TaxResidenciesChangeApi {

    @GET("/api/v1/auth/account/change/taxresidencies")
    fun getTaxResidencies(): Single<List<TaxResidencyApiModel>>

    /**
     * Adding returns a list of residencies, but deleting only completes, so a fresh list after a
     * delete needs another getTaxResidencies call.
     */
    @POST("/api/v1/auth/account/change/taxresidencies")
    fun addTaxResidency(@Body request: TaxResidencyRequest): Single<List<TaxResidencyApiModel>>

    @DELETE("/api/v1/auth/account/change/taxresidencies/{countryCode}")
    fun deleteTaxResidency(@Path("countryCode") countryCode: String): Completable
}
