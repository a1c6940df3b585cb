package de.lanrovo.customersupport;

import dagger.Module;

/**
 * The injectors that CustomerSupportActivityFragmentsModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    CustomerSupportActivityFragmentsModule_BindCustomerSupportArticlesFragment.class,
    CustomerSupportActivityFragmentsModule_BindCustomerSupportListFragment.class
})
public abstract class CustomerSupportActivityFragmentsModule {
  private CustomerSupportActivityFragmentsModule() {
  }
}
