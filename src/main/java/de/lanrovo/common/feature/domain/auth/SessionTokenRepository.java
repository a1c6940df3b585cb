/*
 * Holds one session token: set it, remove it, or read it as a Single.
 */
package de.lanrovo.common.feature.domain.auth;

import io.reactivex.rxjava3.core.Single;

public interface SessionTokenRepository {
    void setSessionToken(String sessionToken);
    Single<String> getSessionTokenObservable();
    void removeSessionToken();
}
