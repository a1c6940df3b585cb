/*
 * Declares a mobile number reset: starting from a number emits a ChangeProcess, a code and PIN are
 * validated under a verification token, a PUK yields a ResetToken, and setNewNumber takes a
 * release token, number, PIN and SMS code and emits a Countdown.
 */
package de.lanrovo.data.datasources.user;

import de.lanrovo.data.models.HttpResponse;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

public interface MobileNumberResetDataSource {

    Observable<HttpResponse.ChangeProcess> startMobileNumberResetProcess(String mobileNumber);

    Completable validateCode(String code, String pin, String verificationToken);

    Observable<HttpResponse.ResetToken> sendPuk(String puk, String verificationToken);

    Observable<HttpResponse.Countdown> setNewNumber(String releaseToken, String mobileNumber, String pin, String smsCode);

    Single<HttpResponse.Countdown> resendSmsCode(String verificationToken);
}
