package de.lanrovo.domain.repository.user;

import de.lanrovo.domain.model.auth.ResetToken;
import de.lanrovo.domain.model.user.ChangeProcess;
import de.lanrovo.domain.model.user.Countdown;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/**
 * Mobile number reset, step by step: start the process, send the PUK to get a ResetToken, set the
 * new number, then validate the SMS code. setNewNumber takes the reset token in its processId
 * parameter, not the id from the start call. validateCode needs the new number as well as the PIN.
 * resendSmsCode returns a Countdown for the wait before the next SMS.
 */
public interface MobileNumberResetRepository {

    /**
     * Starts the mobile number reset process
     *
     * @return Observable with {@link ChangeProcess}
     */
    Observable<ChangeProcess> startMobileNumberResetProcess(
            String identifier
    );

    /**
     * Sends the PUK for the reset process
     *
     * @param processId process id, initially returned from the startMobileNumberResetProcess call
     * @param puk       PUK of the user
     * @return Observable with {@link ResetToken}
     */
    Observable<ResetToken> sendPuk(
            String processId,
            String puk
    );

    /**
     * Resends the verification SMS code
     *
     * @param processId process id, initially returned from the startMobileNumberResetProcess call
     * @return {@link Countdown} with waiting period before next sms can be sent
     */
    Single<Countdown> resendSmsCode(
            String processId
    );

    /**
     * Provides the new number
     *
     * @param processId   The resetToken previously retrieved
     * @param countryCode CountryCode of number we want to set
     * @param number      PhoneNumber associated with countryCode value
     * @return Observable with {@link Countdown} specific process
     */
    Observable<Countdown> setNewNumber(
            String processId,
            String countryCode,
            String number
    );

    /**
     * Validates the SMS code provided from entering UI
     *
     * @param processId process id, initially returned from the startMobileNumberResetProcess call
     * @param number    new phone number
     * @param pin       SMS code send to user
     */
    Completable validateCode(
            String processId,
            String number,
            String pin
    );
}
