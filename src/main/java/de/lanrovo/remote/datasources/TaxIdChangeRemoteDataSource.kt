/*
 * Submits a new tax id by wrapping it in TaxIdRequest and returning the API's Completable
 * unchanged. The string is not checked here.
 */
package de.lanrovo.remote.datasources

import de.lanrovo.data.datasources.user.TaxIdChangeDataSource
import de.lanrovo.remote.apis.TaxIdChangeApi
import de.lanrovo.remote.models.request.TaxIdRequest
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class TaxIdChangeRemoteDataSource @Inject constructor(
    private val taxIdChangeApi: TaxIdChangeApi,
) : TaxIdChangeDataSource {

    override fun setNewTaxId(taxId: String): Completable =
        taxIdChangeApi.setNewTaxId(TaxIdRequest(taxId))
}
