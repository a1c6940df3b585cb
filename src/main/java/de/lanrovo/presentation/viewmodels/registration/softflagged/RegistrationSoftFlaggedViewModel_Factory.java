/*
 * Supplies RegistrationSoftFlaggedViewModel instances from one SendCompleteRegistration provider.
 * get() resolves that provider and passes the result to newInstance, which calls the constructor.
 * Each get() builds a fresh view model.
 */
package de.lanrovo.presentation.viewmodels.registration.softflagged;

import dagger.internal.Factory;

import de.lanrovo.domain.interactor.registration.SendCompleteRegistration;

import javax.inject.Provider;

public final class RegistrationSoftFlaggedViewModel_Factory implements Factory<RegistrationSoftFlaggedViewModel> {
  private final Provider<SendCompleteRegistration> sendCompleteRegistrationProvider;

  public RegistrationSoftFlaggedViewModel_Factory(
      Provider<SendCompleteRegistration> sendCompleteRegistrationProvider) {
    this.sendCompleteRegistrationProvider = sendCompleteRegistrationProvider;
  }

  @Override
  public RegistrationSoftFlaggedViewModel get() {
    // The provider is asked again on every call, so any scoping of SendCompleteRegistration lives
    // in that provider, not here.
    return newInstance(sendCompleteRegistrationProvider.get());
  }

  public static RegistrationSoftFlaggedViewModel_Factory create(
      Provider<SendCompleteRegistration> sendCompleteRegistrationProvider) {
    return new RegistrationSoftFlaggedViewModel_Factory(sendCompleteRegistrationProvider);
  }

  /**
   * Builds directly from a dependency that is already resolved, without going through providers.
   */
  public static RegistrationSoftFlaggedViewModel newInstance(
      SendCompleteRegistration sendCompleteRegistration) {
    return new RegistrationSoftFlaggedViewModel(sendCompleteRegistration);
  }
}
