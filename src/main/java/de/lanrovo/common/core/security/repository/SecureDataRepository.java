/*
 * A contract for keeping a phone number and a registration token. The setters may throw
 * CryptoException, while the getters and the removals declare no checked exceptions.
 */
package de.lanrovo.common.core.security.repository;

import de.lanrovo.common.core.security.exception.CryptoException;

public interface SecureDataRepository {
    String getPhoneNumber();

    void setPhoneNumber(String phoneNumber) throws CryptoException;

    void removePhoneNumber();

    void setWaitingslistRegistrationToken(String sessionToken) throws CryptoException;

    String getWaitingslistRegistrationToken();

    void clearSecureDataStorage();

}
