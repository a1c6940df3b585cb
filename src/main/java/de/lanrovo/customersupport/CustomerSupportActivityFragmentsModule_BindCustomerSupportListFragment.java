/*
 * Adds the factory of the subcomponent that injects CustomerSupportListFragment to Dagger's map of
 * injector factories, keyed by the fragment's class. Dagger implements the abstract binding
 * itself, so no instance of the module is ever made.
 */
package de.lanrovo.customersupport;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.customersupport.list.CustomerSupportListFragment;

/**
 * Maps CustomerSupportListFragment to the factory of its injector, CustomerSupportActivityFragmentsModule_BindCustomerSupportListFragment$CustomerSupportListFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = CustomerSupportActivityFragmentsModule_BindCustomerSupportListFragment$CustomerSupportListFragmentSubcomponent.class)
public abstract class CustomerSupportActivityFragmentsModule_BindCustomerSupportListFragment {
  /**
   * Private, since Dagger needs no instance of a module with only an abstract binding.
   */
  private CustomerSupportActivityFragmentsModule_BindCustomerSupportListFragment() {
  }

  /**
   * Only one binding per class key may exist in the map; a duplicate fails at compile time.
   */
  @Binds
  @IntoMap
  @ClassKey(CustomerSupportListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CustomerSupportActivityFragmentsModule_BindCustomerSupportListFragment$CustomerSupportListFragmentSubcomponent.Factory builder);
}
