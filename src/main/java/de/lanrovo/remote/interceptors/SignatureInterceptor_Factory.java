/*
 * Lets Dagger build SignatureInterceptor from an EcdsaKeyStoreManager and a Signer. get() fetches
 * both from their providers and hands them to newInstance, which calls the constructor.
 */
package de.lanrovo.remote.interceptors;

import dagger.internal.Factory;

import de.lanrovo.common.core.security.EcdsaKeyStoreManager;
import de.lanrovo.common.core.security.Signer;

import javax.inject.Provider;

public final class SignatureInterceptor_Factory implements Factory<SignatureInterceptor> {
  private final Provider<EcdsaKeyStoreManager> keyStoreManagerProvider;

  private final Provider<Signer> signerProvider;

  public SignatureInterceptor_Factory(Provider<EcdsaKeyStoreManager> keyStoreManagerProvider,
      Provider<Signer> signerProvider) {
    this.keyStoreManagerProvider = keyStoreManagerProvider;
    this.signerProvider = signerProvider;
  }

  @Override
  public SignatureInterceptor get() {
    // A new interceptor is built on each call. This factory keeps no instance, so whether the key
    // store manager and signer are shared depends on their own bindings.
    return newInstance(keyStoreManagerProvider.get(), signerProvider.get());
  }

  public static SignatureInterceptor_Factory create(
      Provider<EcdsaKeyStoreManager> keyStoreManagerProvider, Provider<Signer> signerProvider) {
    return new SignatureInterceptor_Factory(keyStoreManagerProvider, signerProvider);
  }

  public static SignatureInterceptor newInstance(EcdsaKeyStoreManager keyStoreManager,
      Signer signer) {
    return new SignatureInterceptor(keyStoreManager, signer);
  }
}
