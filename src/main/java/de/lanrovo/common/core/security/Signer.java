/*
 * A contract for signing a string with a PrivateKey under a named algorithm and returning the
 * signature as a String. An unknown algorithm, an unusable key or a signing failure surfaces as a
 * checked exception.
 */
package de.lanrovo.common.core.security;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.SignatureException;

public interface Signer {
    String sign(String data, PrivateKey key, String algorithm) throws NoSuchAlgorithmException, InvalidKeyException, SignatureException;

    final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {}
    }
}
