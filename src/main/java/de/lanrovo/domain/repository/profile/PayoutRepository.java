package de.lanrovo.domain.repository.profile;

import de.lanrovo.domain.model.portfolio.PayoutProcess;
import de.lanrovo.domain.model.profile.Cash;
import de.lanrovo.domain.model.user.Countdown;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.math.BigDecimal;
import java.util.List;

/**
 * Cash payout flow. sendSmsCode and resendSmsCode both need the process id returned by
 * startPayoutProcess, so a payout must be started first. sendSmsCode signals only completion or
 * error. resendSmsCode returns a Countdown instead.
 */
public interface PayoutRepository {

    /**
     * Get the account balance of available cash for payout.
     *
     * @return Observable with list of {@link Cash}
     */
    Observable<List<Cash>> getAvailableCashForPayout();

    /**
     * Starts a payout from the customers balance
     *
     * @param amount amount to be paid out
     * @return Single with {@link PayoutProcess}
     */
    Single<PayoutProcess> startPayoutProcess(BigDecimal amount);

    /**
     * Sends an sms code for a payout process
     *
     * @param processId process id, initially returned
     *                  from startPayoutProcess
     * @param pin       SMS code sent to user
     * @return Completable
     */
    Completable sendSmsCode(String processId, String pin);

    /**
     * Resends the sms code for a payout process
     *
     * @param processId process id, initially returned
     *                  from startPayoutProcess
     * @return Single with {@link Countdown}
     */
    Single<Countdown> resendSmsCode(String processId);
}
