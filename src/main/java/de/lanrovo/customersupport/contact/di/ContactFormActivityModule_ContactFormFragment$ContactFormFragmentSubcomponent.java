package de.lanrovo.customersupport.contact.di;

import dagger.android.AndroidInjector;

import de.lanrovo.customersupport.contact.ContactFormFragment;

public interface ContactFormActivityModule_ContactFormFragment$ContactFormFragmentSubcomponent
    extends AndroidInjector<ContactFormFragment> {

  /**
   * Creates the ContactFormFragment injector; all its methods come from AndroidInjector.Factory.
   */
  interface Factory extends AndroidInjector.Factory<ContactFormFragment> {
  }

}
