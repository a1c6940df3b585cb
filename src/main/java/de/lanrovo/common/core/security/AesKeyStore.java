/*
 * A contract for getting a SecretKey by a string id; callers must handle the algorithm, provider
 * and parameter exceptions it declares.
 */
package de.lanrovo.common.core.security;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.SecretKey;

public interface AesKeyStore {
    SecretKey getSecretKey(String id) throws NoSuchAlgorithmException, NoSuchProviderException, InvalidAlgorithmParameterException;

}
