/*
 * Builds DefaultCrypto instances. Each one gets the DefaultBase64 that the provider returns at the
 * moment get is called.
 */
package de.lanrovo.common.core.security;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultCrypto_Factory implements Factory<DefaultCrypto> {
  private final Provider<DefaultBase64> base64Provider;

  public DefaultCrypto_Factory(Provider<DefaultBase64> base64Provider) {
    this.base64Provider = base64Provider;
  }

  @Override
  public DefaultCrypto get() {
    return newInstance(base64Provider.get());
  }

  public static DefaultCrypto_Factory create(Provider<DefaultBase64> base64Provider) {
    return new DefaultCrypto_Factory(base64Provider);
  }

  /**
   * Lets callers that already hold a DefaultBase64 build a DefaultCrypto directly, without going
   * through the provider.
   */
  public static DefaultCrypto newInstance(DefaultBase64 base64) {
    return new DefaultCrypto(base64);
  }
}
