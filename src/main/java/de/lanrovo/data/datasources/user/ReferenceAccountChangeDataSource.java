/*
 * Declares a reference account change: startProcess emits a ChangeProcess, an SMS code or PUK is
 * then sent, the code resent when needed, and setNewReferenceAccount submits an IBAN, each under a
 * verification token.
 */
package de.lanrovo.data.datasources.user;

import de.lanrovo.data.models.HttpResponse;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

public interface ReferenceAccountChangeDataSource {

    Observable<HttpResponse.ChangeProcess> startProcess();

    Completable sendSmsCode(String smsCode, String verificationToken);

    Single<HttpResponse.Countdown> resendSmsCode(String verificationToken);

    Completable sendPuk(String puk, String verificationToken);

    Completable setNewReferenceAccount(String iban, String verificationToken);
}
