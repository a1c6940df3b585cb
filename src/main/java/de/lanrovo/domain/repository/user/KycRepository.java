package de.lanrovo.domain.repository.user;

import de.lanrovo.domain.model.user.KycState;
import de.lanrovo.domain.model.user.KycWorkingHours;
import de.lanrovo.domain.model.user.WebIdQueue;
import de.lanrovo.domain.model.user.WebIdTanVerification;

import io.reactivex.rxjava3.core.Single;

/**
 * KYC process access; every call is a Single. startKycProcess begins a new process, while
 * getKycState only reads the current one. Working hours and call address lookups need the process
 * id. TAN verification needs the transaction id of the TAN process.
 */
public interface KycRepository {

    /**
     * Tells the backend to start a new kyc process
     *
     * @return the new kyc state
     */
    Single<KycState> startKycProcess();

    /**
     * @return the current kyc state
     */
    Single<KycState> getKycState();

    /**
     * Verifies the provided TAN
     *
     * @param transactionId TransactionId to identify the TAN process in use
     * @param tan           TAN (one time authentication number) to proceed with identification process
     * @return Single with {@link WebIdTanVerification}
     */
    Single<WebIdTanVerification> verifyTan(
            String transactionId,
            String tan
    );

    /**
     * Get Kyc Verification call opening time
     *
     * @param processId processId
     * @return callbackTime
     */
    Single<KycWorkingHours> getKycWorkinghours(String processId);

    /**
     * Get WebIdQueue corresponding to processId
     *
     * @param processId processId
     * @return WebIdQueue
     */
    Single<WebIdQueue> getKycCallAddress(String processId);
}
