/*
 * Builds PhoneNumberValidator from libphonenumber's PhoneNumberUtil and a SchedulerProvider. It
 * reads both providers on each get() and passes them through newInstance. The validator it yields
 * is a constructor argument of the change, reset and registration phone number view models in this
 * package.
 */
package de.lanrovo.presentation.viewmodels.phonenumber;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import dagger.internal.Factory;

import de.lanrovo.common.tooling.rx.SchedulerProvider;

import javax.inject.Provider;

public final class PhoneNumberValidator_Factory implements Factory<PhoneNumberValidator> {
  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public PhoneNumberValidator_Factory(Provider<PhoneNumberUtil> phoneNumberUtilProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PhoneNumberValidator get() {
    // Obtains the PhoneNumberUtil before the scheduler provider. Each call creates a new validator
    // around whatever instances the providers return.
    return newInstance(phoneNumberUtilProvider.get(), schedulerProvider.get());
  }

  public static PhoneNumberValidator_Factory create(Provider<PhoneNumberUtil> phoneNumberUtilProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new PhoneNumberValidator_Factory(phoneNumberUtilProvider, schedulerProvider);
  }

  public static PhoneNumberValidator newInstance(PhoneNumberUtil phoneNumberUtil,
      SchedulerProvider schedulerProvider) {
    return new PhoneNumberValidator(phoneNumberUtil, schedulerProvider);
  }
}
