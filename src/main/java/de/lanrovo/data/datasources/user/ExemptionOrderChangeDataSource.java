/*
 * Declares an exemption order change: setting one from an amount and start date emits an
 * ExemptionOrderResult, then a code is validated under a verification token, or the SMS code is
 * resent to get a Countdown.
 */
package de.lanrovo.data.datasources.user;

import de.lanrovo.common.feature.settings.api.models.remote.RemoteSettingsModel;
import de.lanrovo.data.models.HttpResponse;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.math.BigDecimal;
import java.util.Date;

public interface ExemptionOrderChangeDataSource {

    /**
     * BigDecimal keeps the amount exact, with no binary floating-point rounding.
     */
    Observable<RemoteSettingsModel.ExemptionOrderResult> setExemptionOrder(BigDecimal amount, Date startDate);

    Completable validateCode(String code, String verificationToken);

    Single<HttpResponse.Countdown> resendSmsCode(String verificationToken);
}
