/*
 * Dagger factory that obtains a BiometricAuthenticator from the TradeReviewModule instance it was
 * built with; get() routes through the static providesBiometricAuthenticator, and create() simply
 * wraps the module.
 */
package de.lanrovo.app.ui.trade.review;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.coreandroid.biometrics.BiometricAuthenticator;

public final class TradeReviewModule_ProvidesBiometricAuthenticatorFactory implements Factory<BiometricAuthenticator> {
  private final TradeReviewModule module;

  public TradeReviewModule_ProvidesBiometricAuthenticatorFactory(TradeReviewModule module) {
    this.module = module;
  }

  @Override
  public BiometricAuthenticator get() {
    return providesBiometricAuthenticator(module);
  }

  public static TradeReviewModule_ProvidesBiometricAuthenticatorFactory create(
      TradeReviewModule module) {
    return new TradeReviewModule_ProvidesBiometricAuthenticatorFactory(module);
  }

  public static BiometricAuthenticator providesBiometricAuthenticator(TradeReviewModule instance) {
    // Calls the module method on every request and throws if it returns null, so a null
    // authenticator never reaches the fragment.
    return Preconditions.checkNotNullFromProvides(instance.providesBiometricAuthenticator());
  }
}
