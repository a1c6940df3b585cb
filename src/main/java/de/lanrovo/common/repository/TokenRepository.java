/*
 * Stores, reads, removes and checks for a refresh token; storing it can throw CryptoException.
 */
package de.lanrovo.common.repository;

import de.lanrovo.common.core.security.exception.CryptoException;

public interface TokenRepository {

    void setRefreshToken(String token) throws CryptoException;

    void removeRefreshToken();

    String getRefreshToken();

    boolean hasRefreshToken();
}
