package de.lanrovo.payment.presentation.list.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.payment.presentation.list.PaymentListActivity;

/**
 * Maps PaymentListActivity to the factory of its injector, PaymentListModule_BindActivity$PaymentListActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = PaymentListModule_BindActivity$PaymentListActivitySubcomponent.class)
public abstract class PaymentListModule_BindActivity {
  private PaymentListModule_BindActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(PaymentListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentListModule_BindActivity$PaymentListActivitySubcomponent.Factory builder);
}
