package de.lanrovo.customersupport;

import dagger.android.AndroidInjector;

import de.lanrovo.customersupport.list.CustomerSupportListFragment;

/**
 * Subcomponent that injects a CustomerSupportListFragment. Its Factory is given the fragment
 * instance being injected.
 */
public interface CustomerSupportActivityFragmentsModule_BindCustomerSupportListFragment$CustomerSupportListFragmentSubcomponent extends AndroidInjector<CustomerSupportListFragment> {
  interface Factory extends AndroidInjector.Factory<CustomerSupportListFragment> {}
}
