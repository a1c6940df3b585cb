/*
 * Dagger subcomponent that injects a CustomerSupportActivity. It combines the bindings of its
 * fragments module and its activity module, and its Factory takes the activity instance.
 */
package de.lanrovo.customersupport;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {CustomerSupportActivityFragmentsModule.class, CustomerSupportActivityModule.class})
public interface CustomerSupportActivitiesModule_BindCustomerSupportActivity$customer_support_release$CustomerSupportActivitySubcomponent extends AndroidInjector<CustomerSupportActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CustomerSupportActivity> {}
}
