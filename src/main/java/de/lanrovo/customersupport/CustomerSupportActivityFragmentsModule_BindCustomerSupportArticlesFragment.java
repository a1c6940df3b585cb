/*
 * Puts the factory of the subcomponent that injects CustomerSupportArticlesFragment into Dagger's
 * map of injector factories. The one binding is abstract, so Dagger implements it and never needs
 * an instance of this module.
 */
package de.lanrovo.customersupport;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.customersupport.articles.CustomerSupportArticlesFragment;

/**
 * Maps CustomerSupportArticlesFragment to the factory of its injector, CustomerSupportActivityFragmentsModule_BindCustomerSupportArticlesFragment$CustomerSupportArticlesFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = CustomerSupportActivityFragmentsModule_BindCustomerSupportArticlesFragment$CustomerSupportArticlesFragmentSubcomponent.class)
public abstract class CustomerSupportActivityFragmentsModule_BindCustomerSupportArticlesFragment {
  /**
   * Private, so nothing creates the module; Dagger reads only its abstract binding.
   */
  private CustomerSupportActivityFragmentsModule_BindCustomerSupportArticlesFragment() {
  }

  /**
   * The key is the fragment's class; a second entry with the same key in the same map would stop
   * the graph from compiling.
   */
  @Binds
  @IntoMap
  @ClassKey(CustomerSupportArticlesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CustomerSupportActivityFragmentsModule_BindCustomerSupportArticlesFragment$CustomerSupportArticlesFragmentSubcomponent.Factory builder);
}
