/*
 * Declares a device reset: startDeviceReset takes a device id and PIN and emits a ChangeProcess,
 * setNewDevice completes under a verification token, and resendSmsCode emits a Countdown.
 */
package de.lanrovo.data.datasources.user;

import de.lanrovo.data.models.HttpResponse;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

public interface DeviceResetDataSource {

    Observable<HttpResponse.ChangeProcess> startDeviceReset(String deviceId, String pin);

    Completable setNewDevice(String verificationToken, String deviceId, String pin);

    Single<HttpResponse.Countdown> resendSmsCode(String verificationToken);
}
