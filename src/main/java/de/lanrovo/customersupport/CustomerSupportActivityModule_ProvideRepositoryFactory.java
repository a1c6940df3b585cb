/*
 * Supplies CustomerSupportRepository by passing the module and a CustomerSupportApi from its
 * provider to the module's provideRepository. get() takes a new value from the API provider on
 * each call.
 */
package de.lanrovo.customersupport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.customersupport.api.CustomerSupportApi;

import javax.inject.Provider;

public final class CustomerSupportActivityModule_ProvideRepositoryFactory implements Factory<CustomerSupportRepository> {
  private final CustomerSupportActivityModule module;

  private final Provider<CustomerSupportApi> customerSupportApiProvider;

  public CustomerSupportActivityModule_ProvideRepositoryFactory(
      CustomerSupportActivityModule module,
      Provider<CustomerSupportApi> customerSupportApiProvider) {
    this.module = module;
    this.customerSupportApiProvider = customerSupportApiProvider;
  }

  @Override
  public CustomerSupportRepository get() {
    // Each call yields whatever provideRepository builds, so whether callers share one repository
    // depends on scoping, not on this class.
    return provideRepository(module, customerSupportApiProvider.get());
  }

  public static CustomerSupportActivityModule_ProvideRepositoryFactory create(
      CustomerSupportActivityModule module,
      Provider<CustomerSupportApi> customerSupportApiProvider) {
    return new CustomerSupportActivityModule_ProvideRepositoryFactory(module, customerSupportApiProvider);
  }

  public static CustomerSupportRepository provideRepository(CustomerSupportActivityModule instance,
      CustomerSupportApi customerSupportApi) {
    // A null result from the module method fails here with a NullPointerException instead of being
    // handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(customerSupportApi));
  }
}
