/*
 * Dagger factory that hands out the CustomerSupportNavigator built by CustomerSupportModule. It
 * needs no other dependencies, so get() just forwards the stored module to the static helper.
 */
package de.lanrovo.customersupport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.coreandroid.navigation.CustomerSupportNavigator;

public final class CustomerSupportModule_ProvideCustomerSupportNavigatorFactory implements Factory<CustomerSupportNavigator> {
  private final CustomerSupportModule module;

  public CustomerSupportModule_ProvideCustomerSupportNavigatorFactory(
      CustomerSupportModule module) {
    this.module = module;
  }

  @Override
  public CustomerSupportNavigator get() {
    return provideCustomerSupportNavigator(module);
  }

  public static CustomerSupportModule_ProvideCustomerSupportNavigatorFactory create(
      CustomerSupportModule module) {
    return new CustomerSupportModule_ProvideCustomerSupportNavigatorFactory(module);
  }

  public static CustomerSupportNavigator provideCustomerSupportNavigator(
      CustomerSupportModule instance) {
    // The module method runs on every call, so whether callers share one navigator is up to the
    // module or the graph; a null return throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerSupportNavigator());
  }
}
