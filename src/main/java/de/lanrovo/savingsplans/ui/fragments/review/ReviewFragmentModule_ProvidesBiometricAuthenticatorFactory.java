/*
 * Lets Dagger obtain a BiometricAuthenticator by passing each get call on to
 * providesBiometricAuthenticator of the module it was built with.
 */
package de.lanrovo.savingsplans.ui.fragments.review;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.lanrovo.coreandroid.biometrics.BiometricAuthenticator;

/**
 * Dagger's factory of ReviewFragmentModule.providesBiometricAuthenticator, in the form of the generated ones beside it.
 */
public final class ReviewFragmentModule_ProvidesBiometricAuthenticatorFactory implements Factory<BiometricAuthenticator> {
  private final ReviewFragmentModule module;

  public ReviewFragmentModule_ProvidesBiometricAuthenticatorFactory(ReviewFragmentModule module) {
    this.module = module;
  }

  @Override
  public BiometricAuthenticator get() {
    // Nothing is cached, so each get asks the module again.
    return providesBiometricAuthenticator(module);
  }

  public static ReviewFragmentModule_ProvidesBiometricAuthenticatorFactory create(ReviewFragmentModule module) {
    return new ReviewFragmentModule_ProvidesBiometricAuthenticatorFactory(module);
  }

  public static BiometricAuthenticator providesBiometricAuthenticator(ReviewFragmentModule instance) {
    // Throws NullPointerException if the module method returns null, because this binding is not
    // nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesBiometricAuthenticator());
  }
}
