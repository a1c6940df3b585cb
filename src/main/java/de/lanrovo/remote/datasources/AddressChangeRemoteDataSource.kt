/*
 * Sends a changed postal address to the address-change API and maps the API's reply into the data
 * layer's PostalAddress model, so callers work only with data-layer types.
 */
package de.lanrovo.remote.datasources

import de.lanrovo.data.datasources.user.AddressChangeDataSource
import de.lanrovo.data.models.HttpResponse
import de.lanrovo.remote.apis.AddressChangeApi
import de.lanrovo.remote.mapper.mapToPostalAddress
import de.lanrovo.remote.models.request.ChangeAddressRequest
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class AddressChangeRemoteDataSource @Inject constructor(private val addressChangeApi: AddressChangeApi) :
    AddressChangeDataSource {
    /**
     * The five strings go into ChangeAddressRequest by position, so their order must match that
     * constructor; a failed call passes its error downstream unmapped.
     */
    override fun setNewAddress(
        street: String,
        houseNo: String,
        postalCode: String,
        city: String,
        country: String
    ): Observable<HttpResponse.PostalAddress> =
        addressChangeApi.setNewAddress(
            ChangeAddressRequest(
                street,
                houseNo,
                postalCode,
                city,
                country
            )
        ).map {
            it.mapToPostalAddress()
        }
}
