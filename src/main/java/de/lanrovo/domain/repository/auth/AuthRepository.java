/*
 * Account calls that each return an RxJava type: creating an account may yield no UserAccount,
 * sending a PIN yields tokens, and the code, resend and delete operations follow.
 */
package de.lanrovo.domain.repository.auth;

import com.gojuno.koptional.Optional;

import de.lanrovo.domain.model.auth.AuthTokens;
import de.lanrovo.domain.model.auth.UserAccount;
import de.lanrovo.domain.model.user.Countdown;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface AuthRepository {

    /**
     * The Optional result lets the Single succeed even when no account comes back.
     */
    Single<Optional<UserAccount>> createAccount(
            String email,
            String firstName,
            String lastName,
            String agreements,
            String countryCode);

    Single<AuthTokens> sendPin(String username, String pin, String deviceIdentifier);

    Completable sendCode(String processId, String code);

    Single<Countdown> resendCode(String processId);

    Completable deleteAccount();
}
