/*
 * Reads the registration account, or changes it with an abort flag, each as a Single emitting the
 * resulting RegistrationAccount.
 */
package de.lanrovo.domain.repository.auth;

import de.lanrovo.domain.model.auth.RegistrationAccount;

import io.reactivex.rxjava3.core.Single;

public interface RegistrationAccountRepository {

    Single<RegistrationAccount> getRegistrationAccount();

    Single<RegistrationAccount> changeRegistrationAccount(boolean abort);

}
