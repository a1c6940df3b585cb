package de.lanrovo.domain.repository.user;

import de.lanrovo.domain.model.user.Countdown;
import de.lanrovo.domain.model.user.ExemptionOrderResult;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Exemption order flow with SMS confirmation. validateCode and resendSmsCode take the process id
 * returned by the exemption order call. validateCode signals only completion or error.
 * resendSmsCode yields a Countdown for the wait before the next SMS.
 */
public interface ExemptionOrderRepository {

    /**
     * Set up an exemption order.
     *
     * @param amount Exemption Order values
     * @param date   Exemption Order values
     * @return Observable with {@link ExemptionOrderResult}
     */
    Observable<ExemptionOrderResult> setExemptionOrder(
            BigDecimal amount,
            Date date
    );

    /**
     * Validates the SMS code provided from entering UI
     *
     * @param processId process id, initially returned from the exemptionOrder mutation
     * @param pin       SMS code send to user
     * @return Completable
     */
    Completable validateCode(
            String processId,
            String pin
    );

    /**
     * Resends the verification SMS code
     *
     * @param processId process id, initially returned from the exemptionOrder mutation
     * @return {@link Countdown} with waiting period before next sms can be sent
     */
    Single<Countdown> resendSmsCode(
            String processId
    );
}
