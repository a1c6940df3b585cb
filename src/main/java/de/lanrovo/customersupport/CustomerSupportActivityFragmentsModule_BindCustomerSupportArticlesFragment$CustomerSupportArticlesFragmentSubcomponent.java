/*
 * Dagger subcomponent that injects a CustomerSupportArticlesFragment with
 * CustomerSupportArticlesFragmentModule bindings. The fragment passed to its Factory becomes
 * available to those bindings.
 */
package de.lanrovo.customersupport;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.customersupport.articles.CustomerSupportArticlesFragment;

@Subcomponent(modules = CustomerSupportArticlesFragmentModule.class)
public interface CustomerSupportActivityFragmentsModule_BindCustomerSupportArticlesFragment$CustomerSupportArticlesFragmentSubcomponent extends AndroidInjector<CustomerSupportArticlesFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CustomerSupportArticlesFragment> {}
}
