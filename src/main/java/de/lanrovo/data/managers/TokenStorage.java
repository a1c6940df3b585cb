/*
 * Declares storage for a single refresh token; storing it can fail with a CryptoException.
 */
package de.lanrovo.data.managers;

import de.lanrovo.common.core.security.exception.CryptoException;

public interface TokenStorage {
    boolean hasRefreshToken();

    void setRefreshToken(String token) throws CryptoException;

    String getRefreshToken();

    void removeRefreshToken();
}
