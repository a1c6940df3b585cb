/*
 * Declares a mobile number change: starting with the PIN emits a ChangeProcess, setting the new
 * number emits a Countdown, and the SMS code is then sent or resent, each under a verification
 * token.
 */
package de.lanrovo.data.datasources.user;

import de.lanrovo.data.models.HttpResponse;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

public interface MobileNumberChangeDataSource {

    Observable<HttpResponse.ChangeProcess> startMobileNumberChangeProcess(String pin);

    Observable<HttpResponse.Countdown> setNewMobileNumber(String mobileNumber, String verificationToken);

    Completable sendSmsCode(String code, String verificationToken);

    Single<HttpResponse.Countdown> resendSmsCode(String verificationToken);
}
