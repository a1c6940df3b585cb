/*
 * Reads, stores and clears a session token; storing takes a raw string, while reading returns a
 * SessionToken synchronously.
 */
package de.lanrovo.data.datasources.auth;

import de.lanrovo.data.models.SessionToken;

public interface SessionTokenStorageDataSource {

    SessionToken getSessionToken();

    void setSessionToken(String sessionToken);

    void removeSessionToken();
}
