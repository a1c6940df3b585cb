package de.lanrovo.payment.presentation.list.di;

import dagger.Module;

/**
 * The injectors that PaymentListModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    PaymentListModule_BindActivity.class
})
public abstract class PaymentListModule {
  private PaymentListModule() {
  }
}
