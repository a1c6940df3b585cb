package de.lanrovo.customersupport.contact.di;

import dagger.Module;

/**
 * The injectors that ContactFormActivityModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    ContactFormActivityModule_ContactFormFragment.class
})
public abstract class ContactFormActivityModule {
  private ContactFormActivityModule() {
  }
}
