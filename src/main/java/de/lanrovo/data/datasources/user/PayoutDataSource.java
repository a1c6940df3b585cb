/*
 * Declares a payout: starting it with a BigDecimal amount emits a PayoutProcess, and the SMS code
 * is then sent or resent under a verification token.
 */
package de.lanrovo.data.datasources.user;

import de.lanrovo.data.models.HttpResponse;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.math.BigDecimal;

public interface PayoutDataSource {

    Single<HttpResponse.PayoutProcess> startPayoutProcess(BigDecimal amount);

    Completable sendSmsCode(String smsCode, String verificationToken);

    Single<HttpResponse.Countdown> resendSmsCode(String verificationToken);
}
