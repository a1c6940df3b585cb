package de.lanrovo.customersupport;

import dagger.android.AndroidInjector;

import de.lanrovo.customersupport.articles.CustomerSupportArticlesFragment;

/**
 * Subcomponent that injects a CustomerSupportArticlesFragment. Its Factory is given the fragment
 * instance being injected.
 */
public interface CustomerSupportActivityFragmentsModule_BindCustomerSupportArticlesFragment$CustomerSupportArticlesFragmentSubcomponent extends AndroidInjector<CustomerSupportArticlesFragment> {
  interface Factory extends AndroidInjector.Factory<CustomerSupportArticlesFragment> {}
}
