/*
 * Builds the securities transfer PDF URL by appending a fixed API path to the base URL held by the
 * injected endpoint manager.
 */
package de.lanrovo.securitiestransfer.service

import de.lanrovo.data.managers.EndpointManager
import javax.inject.Inject
import javax.inject.Named

class AccountTransferService @Inject constructor(
    @Named("httpEndpointManager") private val httpEndpointManager: EndpointManager
) {
    private val endpoint = "/api/v1/auth/account/transfer/securities/pdf"

    fun getPdfUrl(): String = httpEndpointManager.endpointUrl + endpoint
}
