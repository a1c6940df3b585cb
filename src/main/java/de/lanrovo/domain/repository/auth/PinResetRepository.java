/*
 * PIN reset calls: starting with a phone number emits PinReset values, the SMS code, PUK and
 * setNewPin steps take a process identifier, and sendPuk emits ResetToken values.
 */
package de.lanrovo.domain.repository.auth;

import de.lanrovo.domain.model.auth.PinReset;
import de.lanrovo.domain.model.auth.ResetToken;
import de.lanrovo.domain.model.user.Countdown;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

public interface PinResetRepository {

    Observable<PinReset> startPinResetProcess(String phoneNumber);

    Completable sendSmsCode(String processIdentifier, String smsCode);

    Observable<ResetToken> sendPuk(String processIdentifier, String puk);

    Completable setNewPin(String processIdentifier, String resetToken, String pin);

    /**
     * Returns a Countdown instead of completing with no value.
     */
    Single<Countdown> resendSmsCode(String processIdentifier);

}
