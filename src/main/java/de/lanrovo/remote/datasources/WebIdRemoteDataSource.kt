/*
 * Forwards KYC start and status requests to RegistrationApi and converts each response with
 * mapToKycState, so both calls share the HttpResponse.KycState result type.
 */
package de.lanrovo.remote.datasources

import de.lanrovo.data.datasources.user.WebIdDataSource
import de.lanrovo.data.models.HttpResponse
import de.lanrovo.remote.apis.RegistrationApi
import de.lanrovo.remote.apis.WebIdApi
import de.lanrovo.remote.mapper.mapToKycState
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class WebIdRemoteDataSource @Inject constructor(private val registrationApi: RegistrationApi, private val webIdApi: WebIdApi) : WebIdDataSource {
    /**
     * Starting and polling differ only in the endpoint called; the mapping is identical.
     */
    override fun startKycProcess(): Single<HttpResponse.KycState> =
        registrationApi.startKycProcess().map { it.mapToKycState() }

    override fun getKycState(): Single<HttpResponse.KycState> =
        registrationApi.getKycState().map { it.mapToKycState() }
}
