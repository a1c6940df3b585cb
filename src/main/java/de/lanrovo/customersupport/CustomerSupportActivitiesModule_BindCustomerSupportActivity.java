/*
 * Registers CustomerSupportActivity's injector subcomponent with the parent component. It binds
 * that subcomponent's Factory into the map entry keyed by CustomerSupportActivity.class. Nothing
 * runs here at runtime: Dagger reads these annotations when it builds the component.
 */
package de.lanrovo.customersupport;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Maps CustomerSupportActivity to the factory of its injector, CustomerSupportActivitiesModule_BindCustomerSupportActivity$customer_support_release$CustomerSupportActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = CustomerSupportActivitiesModule_BindCustomerSupportActivity$customer_support_release$CustomerSupportActivitySubcomponent.class)
public abstract class CustomerSupportActivitiesModule_BindCustomerSupportActivity {
  /**
   * The private constructor keeps the module from being instantiated. Dagger uses only its
   * annotations.
   */
  private CustomerSupportActivitiesModule_BindCustomerSupportActivity() {
  }

  /**
   * The parameter type chooses which Factory fills the entry. Another binding keyed by
   * CustomerSupportActivity.class would fail at build time, because multibound map keys must be
   * unique.
   */
  @Binds
  @IntoMap
  @ClassKey(CustomerSupportActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CustomerSupportActivitiesModule_BindCustomerSupportActivity$customer_support_release$CustomerSupportActivitySubcomponent.Factory builder);
}
