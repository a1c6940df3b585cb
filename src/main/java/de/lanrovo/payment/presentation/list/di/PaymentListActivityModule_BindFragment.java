package de.lanrovo.payment.presentation.list.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.payment.presentation.list.PaymentListFragment;

/**
 * Maps PaymentListFragment to the factory of its injector, PaymentListActivityModule_BindFragment$PaymentListFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = PaymentListActivityModule_BindFragment$PaymentListFragmentSubcomponent.class)
public abstract class PaymentListActivityModule_BindFragment {
  private PaymentListActivityModule_BindFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(PaymentListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentListActivityModule_BindFragment$PaymentListFragmentSubcomponent.Factory builder);
}
