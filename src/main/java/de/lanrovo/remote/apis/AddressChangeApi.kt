/*
 * Sends a changed postal address as a PATCH body and emits the server's resulting postal address
 * model through an Observable.
 */
package de.lanrovo.remote.apis

import de.lanrovo.remote.models.request.ChangeAddressRequest
import de.lanrovo.remote.models.response.PostalAddressResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.PATCH

interface AddressChangeApi {

    @PATCH("/api/v1/auth/account/change/address")
    fun setNewAddress(
        @Body changeAddressRequest: ChangeAddressRequest
    ): Observable<PostalAddressResponse>
}
