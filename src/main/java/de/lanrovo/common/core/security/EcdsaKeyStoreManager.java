/*
 * A contract for the key pairs kept under a key store id. It creates them when needed through a
 * config callback, returns the private key, and gives the public key back as a String.
 */
package de.lanrovo.common.core.security;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface EcdsaKeyStoreManager {
    String getPublicKeyAsX962(String keyStoreId) throws KeyStoreException;

    PrivateKey getPrivateKey(String keyStoreId) throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException;

    /**
     * The callback is a Kotlin Function0 returning Unit, so Java callers must pass a lambda that
     * returns Unit.INSTANCE.
     */
    void maybeCreateKeyStoreKeys(String keyStoreId, Function0<Unit> additionalConfig) throws NoSuchAlgorithmException, NoSuchProviderException, InvalidAlgorithmParameterException;

    /**
     * Holds a single shared instance behind a private constructor and has no other members.
     */
    final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {}
    }
}
