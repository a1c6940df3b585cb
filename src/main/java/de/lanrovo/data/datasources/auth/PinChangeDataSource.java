/*
 * Declares the PIN change steps, each taking a verification token and completing without a value
 * or failing.
 */
package de.lanrovo.data.datasources.auth;

import io.reactivex.rxjava3.core.Completable;

public interface PinChangeDataSource {

    Completable startProcess(String verificationToken);

    Completable setNewPin(String pin, String verificationToken);
}
