/*
 * Dagger factory for the payment navigator. get builds a fresh PaymentModule and delegates to the
 * static helper, which throws if the provider method returns null.
 */
package de.lanrovo.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.coreandroid.navigation.PaymentNavigator;

public final class PaymentModule_ProvidePaymentNavigatorFactory implements Factory<PaymentNavigator> {
  @Override
  public PaymentNavigator get() {
    return providePaymentNavigator(new PaymentModule());
  }

  public static PaymentNavigator providePaymentNavigator(PaymentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentNavigator());
  }
}
