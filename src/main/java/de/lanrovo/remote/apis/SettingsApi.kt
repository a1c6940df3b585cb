/*
 * Reads account settings: a version 2 overview and the account IBAN, each as a one-shot Single
 * parsed from the response body.
 */
package de.lanrovo.remote.apis

import de.lanrovo.common.feature.settings.api.models.api.IbanRemoteApiModel
import de.lanrovo.common.feature.settings.api.models.api.SettingsOverviewApiModel

import io.reactivex.rxjava3.core.Single

import retrofit2.http.GET

interface SettingsApi {

    @GET("/api/v2/auth/account")
    fun getOverview(): Single<SettingsOverviewApiModel>

    @GET("/api/v1/auth/account/iban/")
    fun getIban(): Single<IbanRemoteApiModel>
}
