/*
 * PIN change calls returning Completable: one takes the old PIN, the other a code plus the new
 * PIN.
 */
package de.lanrovo.domain.repository.auth;

import io.reactivex.rxjava3.core.Completable;

public interface PinChangeRepository {

    Completable startPinChangeProcess(String oldPin);

    Completable setNewPin(String code, String newPin);

}
