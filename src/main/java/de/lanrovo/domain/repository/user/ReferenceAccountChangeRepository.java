package de.lanrovo.domain.repository.user;

import de.lanrovo.domain.model.user.ChangeProcess;
import de.lanrovo.domain.model.user.Countdown;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/**
 * Reference account change. startProcess returns the process id that sendPuk, sendSmsCode and
 * resendSmsCode take. The PUK and SMS steps only signal completion or error. resendSmsCode returns
 * a Countdown for the wait before the next code. setNewReferenceAccount takes an IBAN and a BIC
 * but no process id.
 */
public interface ReferenceAccountChangeRepository {

    /**
     * Starts a new process for change reference account process
     *
     * @return Observable with {@link ChangeProcess}
     */
    Observable<ChangeProcess> startProcess();

    /**
     * Sends the PUK for the change reference account process
     *
     * @param processId process id, initially returned from the create mutation
     * @param puk       PUK of the user
     */
    Completable sendPuk(
            String processId,
            String puk
    );

    /**
     * Validates the SMS code provided from entering UI
     *
     * @param processId process id, initially returned from the create mutation
     * @param pin       SMS code send to user
     */
    Completable sendSmsCode(
            String processId,
            String pin
    );

    /**
     * Resends the verification SMS code
     *
     * @param processId process id, initially returned from the create mutation
     * @return {@link Countdown} with waiting period before next code can be sent
     */
    Single<Countdown> resendSmsCode(
            String processId
    );

    /**
     * Submit new reference account IBAN as new main payment card for cash
     *
     * @param iban  International bank account number to change
     * @param bic   Bank Identifier Code
     */
    Completable setNewReferenceAccount(
            String iban,
            String bic
    );
}
