/*
 * Device reset over RxJava: the start call can emit several ChangeProcess values, while
 * setNewDevice and resendSmsCode take a process identifier and return completion or a Countdown.
 */
package de.lanrovo.domain.repository.auth;

import de.lanrovo.domain.model.user.ChangeProcess;
import de.lanrovo.domain.model.user.Countdown;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

public interface DeviceResetRepository {

    Observable<ChangeProcess> startDeviceReset(String phoneNumber, String pin);

    Completable setNewDevice(String processIdentifier, String code);

    Single<Countdown> resendSmsCode(String processIdentifier);

}
