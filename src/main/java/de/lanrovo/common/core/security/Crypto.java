/*
 * A contract for turning a string into an encrypted string with a given Key, and back again.
 */
package de.lanrovo.common.core.security;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public interface Crypto {
    /**
     * The two methods declare different exceptions. Only decrypt can fail on algorithm parameters,
     * algorithm lookup or the padding scheme, so callers of decrypt must handle more cases than
     * callers of encrypt.
     */
    String encrypt(String data, Key key) throws InvalidKeyException, BadPaddingException, IllegalBlockSizeException;

    String decrypt(String data, Key key) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
}
