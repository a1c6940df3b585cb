/*
 * Reads and updates the registration account through the injected API, converting both answers
 * with the same mapper so callers always get a HttpResponse.RegistrationAccount.
 */
package de.lanrovo.remote.datasources

import de.lanrovo.data.datasources.user.RegistrationAccountDataSource
import de.lanrovo.data.models.HttpResponse
import de.lanrovo.remote.apis.RegistrationAccountApi
import de.lanrovo.remote.mapper.mapToRegistrationAccount
import de.lanrovo.remote.models.request.RegistrationAccountRequest
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class RegistrationAccountRemoteDataSource @Inject constructor(
    private val registrationAccountApi: RegistrationAccountApi,
) : RegistrationAccountDataSource {

    override fun getRegistrationAccount(): Single<HttpResponse.RegistrationAccount> =
        registrationAccountApi.getRegistrationAccount().map { it.mapToRegistrationAccount() }

    /**
     * The flag is wrapped in RegistrationAccountRequest, and the reply is mapped exactly like
     * getRegistrationAccount, so both methods give callers the same model type.
     */
    override fun changeRegistrationAccount(hasReferenceAccount: Boolean): Single<HttpResponse.RegistrationAccount> =
        registrationAccountApi.changeRegistrationAccount(
            RegistrationAccountRequest(hasReferenceAccount)
        ).map { it.mapToRegistrationAccount() }

}
