/*
 * Declares the PIN reset steps: starting a reset for a process id emits PinReset values, an SMS
 * code is sent or resent under a verification token, a PUK yields a ResetToken, and a new PIN is
 * set with its repeat.
 */
package de.lanrovo.data.datasources.auth;

import de.lanrovo.data.models.HttpResponse;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

public interface PinResetDataSource {

    Observable<HttpResponse.PinReset> startPinResetProcess(String processId);

    Completable sendSmsCode(String smsCode, String verificationToken);

    Single<HttpResponse.Countdown> resendSmsCode(String verificationToken);

    Observable<HttpResponse.ResetToken> sendPuk(String puk, String verificationToken);

    /**
     * Takes a reset token rather than a verification token, such as one emitted by sendPuk.
     */
    Completable setNewPin(String pin, String pinRepeat, String resetToken);
}
