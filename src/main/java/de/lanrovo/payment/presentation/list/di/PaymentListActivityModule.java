package de.lanrovo.payment.presentation.list.di;

import dagger.Module;

/**
 * The injectors that PaymentListActivityModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    PaymentListActivityModule_BindFragment.class
})
public abstract class PaymentListActivityModule {
  private PaymentListActivityModule() {
  }
}
