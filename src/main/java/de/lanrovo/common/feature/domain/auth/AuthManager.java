/*
 * Declares authentication: synchronous registration and login-state checks, register and login
 * calls that emit once as Singles, two logout variants as Completables, and a lock call.
 */
package de.lanrovo.common.feature.domain.auth;

import com.gojuno.koptional.None;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface AuthManager {
    boolean isRegistered();
    boolean isLoggedIn();
    Completable logout();
    Completable localLogout();
    Single<None> register(String phoneNumber, String pin, String email);
    Single<AccountState> login(String phoneNumber, String pin);
    Single<AccountState> loginWithRefreshToken();
    void lockAuthManager();
}
