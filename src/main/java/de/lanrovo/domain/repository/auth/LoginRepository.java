/*
 * Login yields AuthTokens from a username and PIN as a Single, and logout signals only completion
 * or error.
 */
package de.lanrovo.domain.repository.auth;

import de.lanrovo.domain.model.auth.AuthTokens;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface LoginRepository {

    Single<AuthTokens> login(String username, String pin);

    Completable logout();
}
