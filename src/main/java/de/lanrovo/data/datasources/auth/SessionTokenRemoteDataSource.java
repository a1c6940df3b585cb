/*
 * Fetches session tokens as a Single, which emits once or fails.
 */
package de.lanrovo.data.datasources.auth;

import de.lanrovo.data.models.HttpResponse;

import io.reactivex.rxjava3.core.Single;

public interface SessionTokenRemoteDataSource {

    Single<HttpResponse.SessionTokens> getSessionToken();
}
