/*
 * Sends a new tax ID as a PATCH body; the Completable reports success or failure and ignores any
 * response body.
 */
package de.lanrovo.remote.apis

import de.lanrovo.remote.models.request.TaxIdRequest

import io.reactivex.rxjava3.core.Completable

import retrofit2.http.Body
import retrofit2.http.PATCH

interface TaxIdChangeApi {

    @PATCH("/api/v1/auth/account/change/taxid")
    fun setNewTaxId(@Body request: TaxIdRequest): Completable
}
