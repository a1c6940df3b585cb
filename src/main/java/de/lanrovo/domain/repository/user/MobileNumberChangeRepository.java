package de.lanrovo.domain.repository.user;

import de.lanrovo.domain.model.user.ChangeProcess;
import de.lanrovo.domain.model.user.Countdown;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/**
 * Mobile number change: start with an identifier, set the new number, then confirm it by SMS. The
 * token taken by sendSmsCode and resendSmsCode is the process id returned by
 * startMobileNumberChangeProcess. resendSmsCode returns a Countdown for the wait before the next
 * SMS.
 */
public interface MobileNumberChangeRepository {

    /**
     * Starts the change number process
     *
     * @return Observable with {@link ChangeProcess}
     */
    Observable<ChangeProcess> startMobileNumberChangeProcess(
            String identifier
    );

    /**
     * Provides the new number
     *
     * @param countryCode CountryCode of number we want to set
     * @param number      PhoneNumber associated with countryCode value
     * @return Observable with {@link Countdown} specific process
     */
    Observable<Countdown> setNewMobileNumber(
            String countryCode,
            String number
    );

    /**
     * Validates the SMS code provided from entering UI
     *
     * @param token process id, initially returned from the startMobileNumberChangeProcess mutation
     * @param pin   SMS code send to user
     * @return Completable
     */
    Completable sendSmsCode(
            String token,
            String pin
    );

    /**
     * Resends the verification SMS code
     *
     * @param token process id, initially returned from the startMobileNumberChangeProcess mutation
     * @return {@link Countdown} with waiting period before next sms can be sent
     */
    Single<Countdown> resendSmsCode(
            String token
    );
}
