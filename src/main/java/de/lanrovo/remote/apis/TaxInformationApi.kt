/*
 * Fetches the account tax information as one parsed response, with a new GET request sent on each
 * subscription.
 */
package de.lanrovo.remote.apis

import de.lanrovo.common.feature.settings.api.models.api.TaxInformationApiModel

import io.reactivex.rxjava3.core.Single

import retrofit2.http.GET

interface TaxInformationApi {

    @GET("/api/v1/auth/account/taxinformation")
    fun getTaxInformation(): Single<TaxInformationApiModel>
}
