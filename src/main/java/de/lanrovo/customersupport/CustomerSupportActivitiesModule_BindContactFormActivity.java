/*
 * Registers ContactFormActivity's injector subcomponent with the parent component. It also tells
 * Dagger that this subcomponent's Factory answers for ContactFormActivity.class. The module has no
 * runtime logic: Dagger reads its annotations when it builds the component.
 */
package de.lanrovo.customersupport;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.customersupport.contact.ContactFormActivity;

/**
 * Maps ContactFormActivity to the factory of its injector, CustomerSupportActivitiesModule_BindContactFormActivity$customer_support_release$ContactFormActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = CustomerSupportActivitiesModule_BindContactFormActivity$customer_support_release$ContactFormActivitySubcomponent.class)
public abstract class CustomerSupportActivitiesModule_BindContactFormActivity {
  /**
   * The private constructor keeps the module from being instantiated. Dagger uses only its
   * annotations.
   */
  private CustomerSupportActivitiesModule_BindContactFormActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(ContactFormActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CustomerSupportActivitiesModule_BindContactFormActivity$customer_support_release$ContactFormActivitySubcomponent.Factory builder);
}
