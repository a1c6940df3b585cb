/*
 * A contract for a string key-value store. Writes may throw CryptoException, and reads take a
 * default value.
 */
package de.lanrovo.common.core.security;

import de.lanrovo.common.core.security.exception.CryptoException;

public interface KeyVault {
    void setValue(String key, String value) throws CryptoException;

    String getStringValue(String key, String defaultValue);

    void remove(String key);

    void clear();

    /**
     * Holds only its single shared instance behind a private constructor.
     */
    final class KeyVaultEntries {
        static final KeyVaultEntries $$INSTANCE = new KeyVaultEntries();

        private KeyVaultEntries() {}
    }
}
