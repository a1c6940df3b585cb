package de.lanrovo.customersupport;

import dagger.Module;

/**
 * The injectors that CustomerSupportActivitiesModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    CustomerSupportActivitiesModule_BindContactFormActivity.class,
    CustomerSupportActivitiesModule_BindCustomerSupportActivity.class
})
public abstract class CustomerSupportActivitiesModule {
  private CustomerSupportActivitiesModule() {
  }
}
