/*
 * Declares the Dagger subcomponent that injects a ContactFormFragment with bindings from
 * ContactFormFragmentModule, plus the factory that AndroidInjector uses to create it.
 */
package de.lanrovo.customersupport.contact.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.customersupport.contact.ContactFormFragment;

@Subcomponent(modules = ContactFormFragmentModule.class)
public interface ContactFormActivityModule_ContactFormFragment$ContactFormFragmentSubcomponent
    extends AndroidInjector<ContactFormFragment> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ContactFormFragment> {
  }

}
