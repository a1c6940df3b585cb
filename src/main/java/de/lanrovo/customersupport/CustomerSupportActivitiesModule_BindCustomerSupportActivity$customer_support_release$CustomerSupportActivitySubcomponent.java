package de.lanrovo.customersupport;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects a CustomerSupportActivity. Its Factory is given the instance to
 * inject.
 */
public interface CustomerSupportActivitiesModule_BindCustomerSupportActivity$customer_support_release$CustomerSupportActivitySubcomponent extends AndroidInjector<CustomerSupportActivity> {
  interface Factory extends AndroidInjector.Factory<CustomerSupportActivity> {}
}
