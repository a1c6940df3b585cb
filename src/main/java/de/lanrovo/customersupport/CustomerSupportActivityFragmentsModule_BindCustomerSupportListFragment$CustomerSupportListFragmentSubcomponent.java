/*
 * Dagger subcomponent that injects a CustomerSupportListFragment with
 * CustomerSupportListFragmentModule bindings. The fragment passed to its Factory becomes available
 * to those bindings.
 */
package de.lanrovo.customersupport;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.customersupport.list.CustomerSupportListFragment;

@Subcomponent(modules = CustomerSupportListFragmentModule.class)
public interface CustomerSupportActivityFragmentsModule_BindCustomerSupportListFragment$CustomerSupportListFragmentSubcomponent extends AndroidInjector<CustomerSupportListFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CustomerSupportListFragment> {}
}
