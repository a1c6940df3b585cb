/*
 * Fetches the verification from KycVerificationDataSource and maps the single emitted remote value
 * to the domain KycVerification through mapToKycVerification, while errors from the data source
 * reach subscribers unchanged.
 */
package de.lanrovo.data.repositories.user

import de.lanrovo.data.datasources.user.KycVerificationDataSource
import de.lanrovo.data.mapper.mapToKycVerification
import de.lanrovo.domain.model.user.KycVerification
import de.lanrovo.domain.repository.user.KycVerificationRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class KycVerificationRepositoryImpl @Inject constructor(
    private val kycVerificationDataSource: KycVerificationDataSource,
) : KycVerificationRepository {

    override fun verification(): Single<KycVerification> =
        kycVerificationDataSource.verification()
            .map { it.mapToKycVerification() }

}
