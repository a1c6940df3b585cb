/*
 * Supplies CurrentPhoneNumberViewModel to Dagger with a PhoneNumberFormatter fetched from the held
 * provider. get delegates to newInstance, which calls the constructor directly.
 */
package de.lanrovo.presentation.viewmodels.settings.currentphonenumber;

import dagger.internal.Factory;

import de.lanrovo.common.utils.PhoneNumberFormatter;

import javax.inject.Provider;

public final class CurrentPhoneNumberViewModel_Factory implements Factory<CurrentPhoneNumberViewModel> {
  private final Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;

  public CurrentPhoneNumberViewModel_Factory(
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider) {
    this.phoneNumberFormatterProvider = phoneNumberFormatterProvider;
  }

  @Override
  public CurrentPhoneNumberViewModel get() {
    // Looks up the formatter on every call, so each call makes a new view model, while sharing of
    // the formatter follows the provider's scope.
    return newInstance(phoneNumberFormatterProvider.get());
  }

  public static CurrentPhoneNumberViewModel_Factory create(
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider) {
    return new CurrentPhoneNumberViewModel_Factory(phoneNumberFormatterProvider);
  }

  public static CurrentPhoneNumberViewModel newInstance(
      PhoneNumberFormatter phoneNumberFormatter) {
    return new CurrentPhoneNumberViewModel(phoneNumberFormatter);
  }
}
