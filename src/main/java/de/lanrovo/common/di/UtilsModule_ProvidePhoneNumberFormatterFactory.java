/*
 * Dagger factory that yields a PhoneNumberFormatter built by the module from a PhoneNumberUtil
 * taken from its provider. get() resolves the provider on every call and delegates to the static
 * provide method. create() is the static way to build the factory itself.
 */
package de.lanrovo.common.di;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.utils.PhoneNumberFormatter;

import javax.inject.Provider;

public final class UtilsModule_ProvidePhoneNumberFormatterFactory implements Factory<PhoneNumberFormatter> {
  private final UtilsModule module;

  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  public UtilsModule_ProvidePhoneNumberFormatterFactory(UtilsModule module,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    this.module = module;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
  }

  @Override
  public PhoneNumberFormatter get() {
    return providePhoneNumberFormatter(module, phoneNumberUtilProvider.get());
  }

  public static UtilsModule_ProvidePhoneNumberFormatterFactory create(UtilsModule module,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    return new UtilsModule_ProvidePhoneNumberFormatterFactory(module, phoneNumberUtilProvider);
  }

  public static PhoneNumberFormatter providePhoneNumberFormatter(UtilsModule instance,
      PhoneNumberUtil phoneNumberUtil) {
    // Wraps the module result in a null check that throws instead of handing a null formatter to
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.providePhoneNumberFormatter(phoneNumberUtil));
  }
}
