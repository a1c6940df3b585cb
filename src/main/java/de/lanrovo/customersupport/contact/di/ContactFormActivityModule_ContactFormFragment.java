/*
 * Puts the factory of the subcomponent that injects ContactFormFragment into Dagger's map of
 * injector factories. The binding is abstract, so Dagger implements it and no instance of the
 * module is made.
 */
package de.lanrovo.customersupport.contact.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.customersupport.contact.ContactFormFragment;

/**
 * Maps ContactFormFragment to the factory of its injector, ContactFormActivityModule_ContactFormFragment$ContactFormFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = ContactFormActivityModule_ContactFormFragment$ContactFormFragmentSubcomponent.class)
public abstract class ContactFormActivityModule_ContactFormFragment {
  private ContactFormActivityModule_ContactFormFragment() {
  }

  /**
   * Each class key allows one entry, so a second binding under ContactFormFragment's key would
   * fail the graph at compile time.
   */
  @Binds
  @IntoMap
  @ClassKey(ContactFormFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ContactFormActivityModule_ContactFormFragment$ContactFormFragmentSubcomponent.Factory builder);
}
