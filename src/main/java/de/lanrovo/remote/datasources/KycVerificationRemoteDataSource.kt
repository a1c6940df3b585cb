/*
 * Reads the KYC verification state from RegistrationApi rather than from a dedicated API, and
 * emits it as the data layer's KycVerification model through KycVerificationMapper.
 */
package de.lanrovo.remote.datasources

import de.lanrovo.data.datasources.user.KycVerificationDataSource
import de.lanrovo.data.models.HttpResponse
import de.lanrovo.remote.apis.RegistrationApi
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class KycVerificationRemoteDataSource @Inject constructor(
    private val registrationApi: RegistrationApi
) : KycVerificationDataSource {
    override fun verification(): Single<HttpResponse.KycVerification> {
        return registrationApi.getKycVerification().map(KycVerificationMapper)
    }
}
