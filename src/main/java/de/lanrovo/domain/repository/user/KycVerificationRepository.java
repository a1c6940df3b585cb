package de.lanrovo.domain.repository.user;

import de.lanrovo.domain.model.user.KycVerification;

import io.reactivex.rxjava3.core.Single;

/**
 * Reads the current KYC verification state once per subscription.
 */
public interface KycVerificationRepository {

    /**
     * Gets the current state of the kyc verification process
     *
     * @return {@link KycVerification}
     */
    Single<KycVerification> verification();
}
